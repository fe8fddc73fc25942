/*
 * Filter results: a FilterModel, or search results as a HomeModel with a message, each tagged with
 * a request id; or a search error.
 */
package com.lannozo.growtoshare.interfaces.filter;

import com.lannozo.growtoshare.interfaces.BaseView;
import com.lannozo.growtoshare.models.Filter.FilterModel;
import com.lannozo.growtoshare.models.Home.HomeModel;

public interface FilterView extends BaseView{
    void filterSuccess(int pid,FilterModel filterModel);

    void filterSearchSuccess(int pid,String Message,HomeModel homeModel);

    void onfilterSearchError(String message);
}
