/*
 * Owns the list of item view models that an ItemAdapter shows. Subclasses fill it in createModels,
 * which runs when the view model manager reports creation, and the list is cleared on destroy.
 * ItemAdapter copies the list through getItemModels in onDataChangedComplete. Parceling writes and
 * reads nothing, so neither the list nor the refreshing flag survives it.
 */
package com.ixrotro.sport.viewmodel.recycle;

import android.os.Parcel;
import android.support.annotation.NonNull;

import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ixrotro.sport.viewmodel.ViewModelManager;

import java.util.ArrayList;

public abstract class ItemParentViewModel extends BaseViewModel {
    private static final String TAG = "ItemParentViewModel";
    protected ArrayList<ItemViewModel> mItemModels = new ArrayList<>();
    private boolean refreshing;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public ItemParentViewModel() {
    }

    protected ItemParentViewModel(Parcel in) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void onCreated(@NonNull ViewModelManager viewModelManager) {
        super.onCreated(viewModelManager);
        createModels();
    }

    @Override
    public void onDestroy(@NonNull ViewModelManager viewModelManager) {
        super.onDestroy(viewModelManager);
        cleanItemViewModel();
    }

    protected abstract void createModels();

    public void addItemViewModel(ItemViewModel itemModel) {
        mItemModels.add(itemModel);
    }

    public void cleanItemViewModel() {
        mItemModels.clear();
    }

    public ArrayList<ItemViewModel> getItemModels() {
        // Returns the live list, not a copy, so changes made through it affect this view model.
        return mItemModels;
    }
}
