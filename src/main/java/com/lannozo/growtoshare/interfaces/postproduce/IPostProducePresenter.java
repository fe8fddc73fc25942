/*
 * Presenter contract for produce: create a post, edit one identified by a pid, or upload an image
 * as base64; both post calls carry lat and lng.
 */
package com.lannozo.growtoshare.interfaces.postproduce;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface IPostProducePresenter extends BasePresenter {


    void onPostProduce(String uid, String description, String catogeryId, String subCategoryId, int fid, double lat, double lng, String status);


    void onImageUpload(int pid, String uid, String filename, String type, String base64);

    void onEditProduce(String uid, String description, String catogeryId, String subCategoryId, int fid, double lat, double lng, String pid, String status);

}
