/*
 * Filter presenter calls: load filters by id and category, or search by term, location and
 * distance.
 */
package com.lannozo.growtoshare.interfaces.filter;

import com.lannozo.growtoshare.interfaces.BasePresenter;

public interface FilterPresenter extends BasePresenter  {
    void filter(int filterId, String categoryId);
    void filterSearch(int pid,String tid,String term,String latitude,String longitude,String distance,String uid);
}
