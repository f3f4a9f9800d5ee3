/*
 * Exposes one public LiveData of Object for passing device-filter data between its posters and
 * observers.
 */
package com.galvirex.health.main.vm;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.vm.BaseViewModel;

public class ProductListViewModel extends BaseViewModel {


    public MutableLiveData<Object> mFilterDeviceData = new MutableLiveData<>();


}
