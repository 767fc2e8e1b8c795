/*
 * Prefetches every food image into the image pipeline's caches when it receives an intent of cache
 * type 1. It loads food records and tags from the cloud repository and turns them into a list of
 * front and detail image URLs. It then starts one pipeline fetch per URL, posting a progress event
 * as each fetch starts. onHandleIntent only starts an RxJava chain on io threads, so it returns
 * before any image arrives. Subscriber callbacks count successes under a lock on the service and
 * post at most one outcome per instance: success when the count reaches the URL total, or failure
 * on the first failed fetch. The repository must be injected in onCreate before any intent is
 * handled.
 */
package com.pelvatix.mendianbao.v2.cache;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.mapper.FoodListModelMapper;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.v2.app.App;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CacheIntentService extends IntentService {

    private static final String TAG = "CacheIntentService";

    /**
     * The only cache type onHandleIntent acts on; any other value ends the call.
     */
    public static final int CACHE_TYPE_IMAGE = 1;

    /**
     * Extras key under which callers put the cache type as an int.
     */
    public static final String BUNDLE_KEY_CACHE_TYPE = "cacheWithList-type";

    /**
     * Stays null when the application is not App, and mCloudRepository is then never set either.
     */
    private CacheIntentComponent mCacheIntentComponent;

    /**
     * Set by DaggerCacheIntentComponent during onCreate, and only when the application is App.
     */
    @Inject
    CloudRepository mCloudRepository;

    // 菜品图缓存总数
    private int mCacheFoodImageTotal;

    // 当前正在缓存的图片序号
    private int mCurrentNumber;

    // 请求成功的图片数
    private int mSuccessNumber;

    // 请求结果通知是否发送标记
    private boolean isCashResultNotified;

    public CacheIntentService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs in onCreate rather than per intent, so every intent this instance handles
        // shares one repository and one set of counters.
        printLog("create");

        // 依赖注入
        initializeInjector();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Null intents and intents without extras are ignored; for a missing key getInt returns 0,
        // which also fails the type check below.
        if (intent == null) {
            return;
        }

        if (intent.getExtras() == null) {
            return;
        }

        int cacheType = intent.getExtras().getInt(BUNDLE_KEY_CACHE_TYPE);
        if (CACHE_TYPE_IMAGE != cacheType) {
            return;
        }

        // 请求图片缓存
        cacheImages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        printLog("destroy");
    }

    private static void printLog(@Nonnull String msg) {
    }

    /**
     * 依赖注入的设置
     */
    private void initializeInjector() {
        // Without App there is no AppComponent to build from, so injection is skipped.
        if (!(getApplication() instanceof App)) {
            return;
        }

        App app = (App) getApplication();

        // The builder's appComponent setter rejects null, so getAppComponent must return a value
        // here.
        mCacheIntentComponent = DaggerCacheIntentComponent.builder()
                .appComponent(app.getAppComponent())
                .build();
        mCacheIntentComponent.inject(this);
    }

    /**
     * 菜品图片缓存
     */
    private void cacheImages() {
        // A new FoodImageCache is made per intent, but the counters it writes live on the service
        // instance. cachedFromUrl returns once the chain is subscribed.
        FoodImageCache foodImageCache = new FoodImageCache();
        foodImageCache.cachedFromUrl();
    }

    /**
     * 监听菜品图片缓存的结果
     */
    public class CustomerBitmapDataSubscriber extends BaseBitmapDataSubscriber {

        /**
         * Called once for each image whose decoded bitmap arrives; the bitmap itself is not kept,
         * since only the count matters.
         */
        @Override
        protected void onNewResultImpl(@javax.annotation.Nullable Bitmap bitmap) {
            printLog("获取图片成功");

            // Callbacks for different URLs can run on different threads, because cache subscribes
            // with CallerThreadExecutor, so counter and flag changes are locked on the service.
            synchronized (CacheIntentService.this) {
                mSuccessNumber++;

                // Success is posted when the success count equals the total number of images. The
                // shared flag means only one success or failure event is ever posted per
                // service instance.
                if (mSuccessNumber == mCacheFoodImageTotal && !isCashResultNotified) {
                    isCashResultNotified = true;

                    EventBus.getDefault().post(new CacheFoodImageSuccessEvent());
                }
            }
        }

        /**
         * The first failed fetch posts a failure carrying the total minus the successes so far.
         * For example, 10 URLs with 6 successes before the failure give 4.
         */
        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            printLog("获取图片失败");

            synchronized (CacheIntentService.this) {
                if (!isCashResultNotified) {
                    isCashResultNotified = true;

                    EventBus.getDefault().post(new CacheFoodImageFailEvent(mCacheFoodImageTotal - mSuccessNumber));
                }
            }
        }
    }

    /**
     * 主要是利用 fresco 提供的图片管道机制 {@link ImagePipeline} 来缓存图片。
     */
    public class FoodImageCache {

        // 缓存图片
        public void cachedFromUrl() {
            // 获取所有的菜品，过滤出网络图片列表
            Observable
                    .zip(mCloudRepository.loadFoodRecords(),
                            mCloudRepository.loadFoodTags(),
                            FoodListModelMapper::transformCloud)
                    .map(new Function<FoodListModel, List<FoodModel>>() {
                        @Override
                        public List<FoodModel> apply(FoodListModel foodListModel) throws Exception {
                            // transformCloud has already combined the records and tags zipped
                            // above into one model; only its food list moves on.
                            return foodListModel.getFoodList();
                        }
                    })
                    .map(new Function<List<FoodModel>, List<String>>() {
                        @Override
                        public List<String> apply(List<FoodModel> foodModels) throws Exception {
                            // Each food adds up to two URLs, front then detail; null foods and
                            // null or empty URLs are skipped. For example, 3 foods where one lacks
                            // a detail image give 5 URLs.
                            List<String> foodImageUrlList = new ArrayList<>();

                            // A null or empty food list yields no URLs and a total of 0, so no
                            // fetch starts and neither success nor failure is posted.
                            if (foodModels != null && !foodModels.isEmpty()) {
                                for (FoodModel foodModel : foodModels) {
                                    if (foodModel == null) {
                                        continue;
                                    }

                                    if (!TextUtils.isEmpty(foodModel.buildFrontImageUrl())) {
                                        foodImageUrlList.add(foodModel.buildFrontImageUrl());
                                    }
                                    if (!TextUtils.isEmpty(foodModel.buildDetailImageUrl())) {
                                        foodImageUrlList.add(foodModel.buildDetailImageUrl());
                                    }
                                }
                            }

                            // The total is set before any fetch starts, so the success check in
                            // the subscriber compares against the full count.
                            mCacheFoodImageTotal = foodImageUrlList.size();

                            return foodImageUrlList;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> foodImageUrlList) throws Exception {
                            // observeOn puts this loop on an io thread, so the pipeline requests
                            // start from there.
                            mCurrentNumber = 0;

                            for (String url : foodImageUrlList) {
                                // The number is 1-based, so the third URL is reported as 3 of the
                                // total.
                                mCurrentNumber += 1;

                                cache(url);

                                // Posted right after cache only starts the fetch, so this number
                                // tracks requests sent, not images finished.
                                EventBus.getDefault().post(new CacheFoodImageEvent(mCacheFoodImageTotal, mCurrentNumber));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A load or mapping error ends the chain with only this log, so
                            // listeners receive neither success nor failure.
                            printLog("load food failed: " + throwable);
                        }
                    });
        }

        // 从网络拉去图片并缓存
        private void cache(String imageUrl) {
            printLog("url: " + imageUrl);

            final ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest imageRequest = ImageRequest.fromUri(imageUrl);
            // The FoodImageCache instance is passed as the request's caller context.
            DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
            // Each URL gets its own subscriber; CallerThreadExecutor runs its callbacks on
            // whichever thread delivers the result.
            dataSource.subscribe(new CustomerBitmapDataSubscriber(), CallerThreadExecutor.getInstance());
        }
    }
}
