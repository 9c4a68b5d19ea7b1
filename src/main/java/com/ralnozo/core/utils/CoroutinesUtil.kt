/*
 * Runs background work with GlobalScope on the AndroidCommonPool dispatcher. One routine sends a
 * collection-content request for each favourites folder. The other clears Glide's caches but keeps
 * the cover images. cleanImageCache collects cover URLs from two cached API responses and copies
 * each cover's cached file, plus Glide's journal, into a temp folder under the app cache
 * directory. When an AtomicInteger count reaches the number of URLs, it calls parseFile, which
 * clears Glide's disk cache, copies the temp files back and finally deletes the temp folder.
 */
package com.ralnozo.core.utils

import com.bluelinelabs.logansquare.LoganSquare
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.BrandHomeBean
import com.ralnozo.core.bean.program.CollectDetailBean
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.db.URLCacheDBDaoUtil
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every counter, set and directory lives in the locals of a single
 * call.
 */
object CoroutinesUtil {
    //逐个请求收藏夹详情
    fun postCollectDetail(beans: ArrayList<CollectFolderBean>) {
        if (!ListUtils.isEmpty(beans)) {
            // Each folder gets its own coroutine and nothing awaits them, so the method returns
            // before any response arrives.
            beans.forEach { bean ->
                val job = GlobalScope.launch(AndroidCommonPool) {
                    LogUtils.d("收藏夹详情：" + Thread.currentThread().name)
                    ProgramAccess.getCollectionContent(bean.favorites_folder_id)
                        .subscribe(object : ApiSubscribe<CollectDetailBean>() {
                            // The parameter here shadows the folder bean of the outer lambda, and
                            // the response is only passed to the base subscriber.
                            override fun onNext(bean: CollectDetailBean?) {
                                super.onNext(bean)
                            }

                            // A failed request is dropped silently and does not affect the other
                            // folders' requests.
                            override fun onError(e: Throwable?) {
                            }

                        })
                }
                job.start()
            }
        }
    }

    //清除glide图片缓存，品牌首页封面和节目列表封面不删除：
    //先把要保留的图片复制到temp目录，清空磁盘缓存后再复制回glide的缓存目录
    fun cleanImageCache() {
        try {
            // Glide requires clearMemory on the main thread and clearDiskCache off it, so the
            // memory clear happens here, before the launch.
            Glide.get(BaseApplication.getContext()).clearMemory()
            LogUtils.d("删除图片缓存--开始")
            GlobalScope.launch(AndroidCommonPool) {
                // A set removes duplicate URLs: if the brand cover and a program share a picsrc,
                // only one copy is made and the completion target drops by one.
                val set = mutableSetOf<String>()
                //获取品牌主页的封面地址，需要保留
                val caches =
                    URLCacheDBDaoUtil.instance.queryUrlCache("/client/Merchant/getCoverInfo")
                // A null row means this endpoint's response was never cached, so no brand cover is
                // kept.
                caches?.let {
                    if (!caches.json.isBlank()) {
                        val brandHomeBean =
                            JsonUtil.fromJson(caches.json, BrandHomeBean::class.java)
                        // If the cached JSON cannot be mapped to a BrandHomeBean, the brand cover
                        // is simply skipped.
                        brandHomeBean?.let {
                            if (!brandHomeBean.picsrc.isBlank()) {
                                set.add(brandHomeBean.picsrc)
                            }
                        }
                    }
                }

                //节目列表的封面，需要保留
                val cache = URLCacheDBDaoUtil.instance
                    .queryUrlCache("/client/Program/listProgram")
                cache?.let {
                    if (!it.json.isBlank()) {
                        // The cached program list is parsed as a JSON array, and blank cover URLs
                        // are skipped so they never count toward the target.
                        val beans = LoganSquare.parseList(it.json, CollectProgramBean::class.java)
                        if (!ListUtils.isEmpty(beans)) {
                            beans.forEach {
                                if (!it.picsrc.isBlank()) {
                                    set.add(it.picsrc)
                                }
                            }
                        }
                    }
                }

                // When there is nothing to keep, the disk cache is cleared here at once, without
                // parseFile.
                if (!set.isNullOrEmpty()) {
                    LogUtils.d("删除图片缓存--要保留的图片大小==" + set.size)

                    //cache目录下的temp临时文件夹，用来暂存要保留的图片
                    val cacheFile =
                        File(BaseApplication.getContext().cacheDir.absolutePath + File.separator + "temp_image_cache" + File.separator)
                    // Removing the contents of an existing temp folder keeps files from an earlier
                    // run out of the restore step.
                    if (!cacheFile.exists()) {
                        cacheFile.mkdirs()
                    } else {
                        //每次开启都清空
                        FileUtils.delFolder(BaseApplication.getContext().cacheDir.absolutePath + File.separator + "temp_image_cache" + File.separator)
                        LogUtils.d("删除图片缓存--temp文件夹大小==" + cacheFile.listFiles()?.size)
                    }
                    //复制journal文件，保留glide的日志记录
                    var journal =
                        File(Glide.getPhotoCacheDir(BaseApplication.getContext())?.absolutePath + File.separator + "journal")
                    // The journal is copied only if Glide's directory already has one; parseFile
                    // later restores it with the images, though it is not counted.
                    if (journal.exists()) {
                        File(
                            cacheFile.absolutePath + File.separator + "journal",
                        ).let {
                            journal.copyTo(
                                it
                            )
                        }
                    }
                    //记录处理完成的图片数，全部完成后再进行删除
                    val count = AtomicInteger(0)
                    set.forEach {
                        // Each URL is loaded in a child coroutine of the outer launch, so the
                        // loads run concurrently and finish in any order.
                        launch(AndroidCommonPool) {
                            // onlyRetrieveFromCache makes Glide return the existing disk-cache
                            // file or fail, never fetch from the network; skipMemoryCache bypasses
                            // the memory cache, which was just cleared.
                            Glide.with(BaseApplication.getContext())
                                .asFile()
                                .load(it)
                                .apply(
                                    RequestOptions()
                                        .skipMemoryCache(true)
                                        .onlyRetrieveFromCache(true)
                                )
                                .listener(object : RequestListener<File> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<File>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // A cache miss still counts. For example, with three URLs
                                        // where one fails and two succeed, whichever callback
                                        // finishes third sees 3 and starts the restore.
                                        val done = count.incrementAndGet()
                                        LogUtils.d("删除图片缓存--图片加载失败" + done)
                                        if (done == set.size) {
                                            // Resetting the counter means that a late extra
                                            // callback cannot match the size again.
                                            count.set(0)
                                            parseFile(cacheFile, set)
                                        }
                                        // Returning true tells Glide the event is handled, so no
                                        // target callback follows.
                                        return true
                                    }

                                    override fun onResourceReady(
                                        resource: File?,
                                        model: Any?,
                                        target: Target<File>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // The copy runs in its own coroutine so the Glide callback
                                        // returns at once, and the counter is bumped only after
                                        // the copy, so parseFile never starts before this file is
                                        // in temp.
                                        launch(AndroidCommonPool) {
                                            if (resource != null && resource.exists()) {
                                                // The file keeps the name Glide gave it, so
                                                // restoring it under that name in Glide's directory
                                                // lets the disk cache find it again.
                                                val fileCach = File(
                                                    cacheFile.absolutePath + File.separator + resource.name
                                                )
                                                //保存图片到cache目录下的临时文件中
                                                resource.copyTo(
                                                    fileCach
                                                )
                                            }

                                            val done = count.incrementAndGet()
                                            LogUtils.d(
                                                "删除图片缓存--要复制到temp的图片name==" + resource?.name + "---线程---" + Thread.currentThread().name
                                            )
                                            LogUtils.d("删除图片缓存--图片加载成功" + done)
                                            if (done == set.size) {
                                                count.set(0)
                                                parseFile(cacheFile, set)
                                            }
                                        }.start()
                                        return true
                                    }

                                }).submit()
                        }.start()


                    }


                } else {
                    // With nothing to keep, the disk cache is cleared at once, still inside the
                    // background coroutine as Glide requires.
                    Glide.get(BaseApplication.getContext()).clearDiskCache()
                }
            }.start()
        } catch (e: Exception) {
            // This catch covers only the synchronous part; exceptions thrown inside the launched
            // coroutines never reach it.
            e.printStackTrace()
        }


    }

    fun parseFile(tempFileDir: File, list: Set<String>) {
        LogUtils.d("删除图片缓存--保存到临时文件夹结束")
        try {
            // Clearing can remove Glide's cache directory, which is why it is recreated before the
            // copy-back.
            Glide.get(BaseApplication.getContext()).clearDiskCache()
            var getCacheFile = Glide.getPhotoCacheDir(BaseApplication.getContext())
            if (!getCacheFile!!.exists())
                getCacheFile.mkdirs()
            val count = AtomicInteger(0)
            // This local shadows the parameter and holds every file in temp, including the
            // journal, so its size is the completion target.
            val list = tempFileDir.listFiles()
            list.forEach {
                GlobalScope.launch(AndroidCommonPool) {
                    //把temp目录下的文件复制回glide的缓存目录
                    var fileCache =
                        File(getCacheFile.absolutePath + File.separator + it.name)
                    // A file already present is left alone, since copyTo without overwrite would
                    // throw on an existing target.
                    if (!fileCache.exists()) {
                        it.copyTo(
                            File(
                                getCacheFile.absolutePath + File.separator + it.name
                            )
                        )
                    }
                    LogUtils.d("删除图片缓存--要复制到glide的图片大小==" + it.name + "---线程---" + Thread.currentThread().name)
                    // The last copy to finish deletes the temp folder; for example, with four
                    // files only the coroutine that raises the count to 4 deletes it.
                    if (count.incrementAndGet() == list.size) {
                        LogUtils.d("删除图片缓存--保存有用的图片文件夹结束")
                        FileUtils.delFolder(tempFileDir.absolutePath)
                        LogUtils.d("删除图片缓存--清空temp文件夹" + tempFileDir.list()?.size)
                    }
                }.start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
