package com.lannozo.growtoshare.interfaces.getweatherinfo;

import com.lannozo.growtoshare.interfaces.BasePresenter;

/**
 * <h>IGetWeatherInfoPresenter</h>
 * <p>Presenter interface for get weather information</p>
 */

public interface IGetWeatherInfoPresenter extends BasePresenter
{
    void  getWeatherInformation(double latitude, double longitude);
}
