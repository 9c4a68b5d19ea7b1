/*
 * Merges Diffable lists by primary key and calculates DiffUtil results off the main thread.
 * mergeList copies the current list, uses deleteRepeatObject to drop entries whose key comes back
 * in the incoming list, and then appends the incoming list; rxMergeList runs that on the
 * computation scheduler. notifyListChangeToAdapter can add the load-more placeholder, calculates
 * the diff on the computation scheduler and delivers the DiffResult on the Android main thread.
 */
package com.ixrotro.sport.viewmodel.diff;

import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ModelUtils {

    /**
     * A null list gives an empty result and the incoming items are dropped; a non-null list needs
     * a non-null Temp. Example: keys [1,2,3] merged with [2,4] give [1,3,2,4].
     */
    public static <T extends Diffable> List<T> mergeList(List<T> list, List<T> Temp) {
        List<T> ret = new ArrayList<>();
        if (list != null) {
            ret.addAll(list);
            deleteRepeatObject(ret, Temp);
            ret.addAll(Temp);
        }
        return ret;
    }

    public static <T extends Diffable> Observable<List<T>> rxMergeList(List<T> list, List<T> Temp) {
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
            @Override
            public void call(Subscriber<? super List<T>> subscriber) {
                subscriber.onStart();
                subscriber.onNext(mergeList(list, Temp));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除重复对象
     *
     * @param list 不干净的数据
     * @param Temp 新来的数据
     */
    public static <T extends Diffable> void deleteRepeatObject(List<T> list, List<T> Temp) {
        if (!list.isEmpty() && !Temp.isEmpty()) {
            for (int i = 0; i < Temp.size(); i++) {
                // The scan runs from the end and removes at most one match for each incoming item,
                // the last one, so repeated old keys can survive.
                for (int j = list.size() - 1; j >= 0; j--) {
                    if (list.get(j).isPrimaryKeyEquals(Temp.get(i))) {
                        list.remove(j);
                        break;
                    }
                }
            }
        }
    }

    public static <T extends Diffable> Observable<DiffUtil.DiffResult> notifyListChangeToAdapter(
            List<T> oldList, List<T> newList, boolean enableLoadMore) {
        // This callback has no adapter, so its own update methods only log.
        BaseDiffCallback diffCallback = new BaseDiffCallback(oldList, newList);
        return notifyListChangeToAdapter(diffCallback, enableLoadMore);
    }

    /**
     * 发送数据给Adapter 在新线程做diff 并主线程发送
     *
     * @param diffCallback   使用方法如下:<br />
     *                       BaseDiffCallback callback = new BaseDiffCallback(list,temp,adapter);<br />
     *                       notifyListChangeToAdapter(callback,enableLoadMore)
     */
    public static <T extends Diffable> Observable<DiffUtil.DiffResult> notifyListChangeToAdapter(
            BaseDiffCallback diffCallback, boolean enableLoadMore) {
        if (enableLoadMore)
            diffCallback.enableLoadMore();
        // Because of subscribeOn, the map runs on the computation scheduler; enableLoadMore above
        // has already run on the caller's thread.
        return Observable.just(diffCallback).subscribeOn(Schedulers.computation())
                .map(new Func1<BaseDiffCallback, DiffUtil.DiffResult>() {
                    @Override
                    public DiffUtil.DiffResult call(BaseDiffCallback baseDiffCallback) {
                        return DiffUtil.calculateDiff(baseDiffCallback);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
