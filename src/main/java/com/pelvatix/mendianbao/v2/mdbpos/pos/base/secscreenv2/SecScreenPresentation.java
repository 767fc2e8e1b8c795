/*
 * Android Presentation that draws the customer-facing content on a secondary Display: shop logo
 * and name, an image area, the ordered food list with the unpaid total, and a payment QR panel.
 * onCreate must run before any render method, because the view fields are assigned there.
 * renderOrder and renderQrCode switch the image area and the QR panel between visible and
 * invisible. renderShopInfo clears the order, loads the logo and either rotates ads, shows one ad,
 * or shows the branch or bundled logo. Ad rotation runs on a java.util.Timer thread that posts
 * messages to ImageHandler, and the handler loads each image on its looper thread. The static
 * mContext and ivShop are shared by every instance and by ImageHandler.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2;

import android.annotation.SuppressLint;
import android.app.Presentation;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.adapter.SecScreenFoodListAdapter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenFoodModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.util.BranchUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.QrCodeUtil;
import com.pelvatix.mendianbao.v2.mdbpos.util.ValueUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 客显屏显示内容
 */
@SuppressLint("NewApi")
public class SecScreenPresentation extends Presentation {

    private static final String LOG_TAG = SecScreenPresentation.class.getSimpleName();

    /**
     * Fit-center, high-priority options reused by every Glide load in this class.
     */
    private static final RequestOptions options =
            new RequestOptions().fitCenter().priority(Priority.HIGH);

    /**
     * Overwritten by each constructor, so all instances and ImageHandler use the context of the
     * most recently created presentation.
     */
    private static Context mContext;

    private SecScreenFoodListAdapter mAdapter;

    private LinearLayout linContainer;
    private ImageView ivShopLogo;
    private TextView tvShopName;
    /**
     * Static so the static ImageHandler can load into it directly; each onCreate reassigns it.
     */
    private static ImageView ivShop;
    private ListView lvFood;
    private ImageView ivQrcode;
    private ImageView ivIntroduce;
    private TextView tvTotal;
    private RelativeLayout relQrcode;
    private TextView tvQrcodeAmount;

    /**
     * A no-arg Handler binds to the looper of the thread that constructs the presentation, so the
     * timer's ad messages are handled there and not on the timer thread.
     */
    private ImageHandler mHandler = new ImageHandler(this);
    /**
     * Index of the next ad URL; the timer thread advances it and wraps it to 0.
     */
    private int imageIndex = 0;
    private Timer timer;


    public SecScreenPresentation(Context context, Display display) {
        super(context, display);
        SecScreenPresentation.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_content);

        linContainer = findViewById(R.id.lin_container);
        // Sizes the container to the display's reported pixel size, so the content fills the
        // secondary screen whatever size the XML gives it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) linContainer.getLayoutParams();
        Point size = new Point();
        getDisplay().getSize(size);
        params.width = size.x;
        params.height = size.y;
        linContainer.setLayoutParams(params);

        ivShopLogo = findViewById(R.id.iv_shop_logo);
        tvShopName = findViewById(R.id.tv_shop_name);
        ivShop = findViewById(R.id.iv_shop);
        ivQrcode = findViewById(R.id.iv_qrcode);
        ivIntroduce = findViewById(R.id.iv_introduce);
        lvFood = findViewById(R.id.lv_food);
        tvTotal = findViewById(R.id.tv_total);
        relQrcode = findViewById(R.id.rel_qrcode);
        tvQrcodeAmount = findViewById(R.id.tv_qrcode_amount);

        mAdapter = new SecScreenFoodListAdapter(mContext);
        lvFood.setAdapter(mAdapter);

        // The logo gets 50 px of padding, while ads use 0 padding and fill the image area.
        ivShop.setPadding(50, 50, 50, 50);
        // The branch logo file is used once branch data is initialized; otherwise the bundled
        // ic_logo is shown.
        if (BranchUtil.isInitBranchData()) {
            Glide.with(mContext)
                    .load(BranchUtil.getLogoFile())
                    .apply(options)
                    .into(ivShop);
        } else {
            Glide.with(mContext)
                    .load(R.drawable.ic_logo)
                    .apply(options)
                    .into(ivShop);
        }
    }

    /**
     * 加载二维码
     *
     * @param model 二维码model
     */
    public void renderQrCode(SecScreenQrCodeModel model) {
        // The QR bitmap encodes the model's URL, and the amount is formatted as a price into the
        // need-to-pay caption.
        ivQrcode.setImageBitmap(QrCodeUtil.generateQrCode(model.getUrl()));

        tvQrcodeAmount.setText(String.format(mContext.getString(R.string.caption_sec_screen_need_pay_amount), ValueUtil.formatPrice(mContext, model.getAmount())));

        // INVISIBLE keeps the image area's layout space while the QR panel is shown; renderOrder
        // swaps them back.
        ivShop.setVisibility(View.INVISIBLE);
        relQrcode.setVisibility(View.VISIBLE);

        // The title is compared with the localized Alipay caption. Any other title gets the WeChat
        // steps image, and a null title throws NullPointerException.
        if (model.getTitle().equals(mContext.getString(R.string.caption_sec_screen_qr_code_alipay))) {
            ivIntroduce.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_step_alipay));
        } else {
            ivIntroduce.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_step_wechat));
        }
    }

    /**
     * 渲染顾客点餐栏目
     *
     * @param model 顾客点餐消息model
     */
    public void renderOrder(SecScreenOrderModel model) {
        Log.i(LOG_TAG, model.toString());

        List<SecScreenFoodModel> foodList = model.getFoodList();
        // The adapter is given the new list and notified so the ListView redraws it.
        mAdapter.setFoods(foodList);
        mAdapter.notifyDataSetChanged();

        // The total shows the unpaid amount, not the sum of the food list.
        tvTotal.setText(ValueUtil.formatPrice(mContext, model.getUnPaidAmount()));

        ivShop.setVisibility(View.VISIBLE);
        relQrcode.setVisibility(View.INVISIBLE);
    }

    /**
     * 渲染门店信息
     *
     * @param model 门店信息消息model
     */
    public void renderShopInfo(SecScreenShopInfoModel model) {
        tvShopName.setText(model.getShopName());
        String logoUrl = model.getFullLogoUrl();
        List<String> imageUrls = model.getScreen2AdImageLst();
        int interval = model.getScreen2AdImageIntervalTime();
        // The interval arrives in seconds, and 0 means a default of 5 s. For example, 3 becomes
        // 3000 ms and 0 becomes 5000 ms.
        if (interval == 0) {
            interval = 5 * 1000;
        } else {
            interval *= 1000;
        }

        // Shop info replaces any order display: the list is emptied and the total is shown as
        // zero.
        mAdapter.setFoods(null);
        mAdapter.notifyDataSetChanged();
        tvTotal.setText(ValueUtil.formatPrice(mContext, BigDecimal.ZERO));

        ivShopLogo.setBackground(null);
        Glide.with(mContext).load(logoUrl).apply(options).into(ivShopLogo);
        ivShop.setBackground(null);

        // With fewer than two ads, rotation stops, and removing queued what=1 messages keeps a
        // pending ad switch from overwriting the image chosen below.
        if ((imageUrls == null || imageUrls.size() <= 1) && timer != null) {
            timer.cancel();
            timer = null;
            mHandler.removeMessages(1);
        }

        // Two or more ads rotate on a timer. The timer is created only once, so later calls keep
        // the first list and interval until onStop or a call with fewer than two ads.
        if (imageUrls != null && imageUrls.size() > 1) {
            ivShop.setPadding(0, 0, 0, 0);
            if (timer == null) {
                timer = new Timer();
                imageIndex = 0;
                // A delay of 0 shows the first ad at once, then one every interval. With three
                // URLs the order is 0, 1, 2, 0 and so on. imageUrls is the captured local list,
                // and mHandler receives a what=1 message with the URL under "url".
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", imageUrls.get(imageIndex));
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                        imageIndex++;
                        if (imageIndex == imageUrls.size()) {
                            imageIndex = 0;
                        }
                    }
                }, 0, interval);
            }
        } else if (imageUrls != null && imageUrls.size() == 1 && !TextUtils.isEmpty(imageUrls.get(0))) {
            ivShop.setPadding(0, 0, 0, 0);
            Glide.with(mContext).load(imageUrls.get(0)).apply(options).into(ivShop);
        } else {
            ivShop.setPadding(50, 50, 50, 50);
            if (BranchUtil.isInitBranchData()) {
                Glide.with(mContext)
                        .load(BranchUtil.getLogoFile())
                        .apply(options)
                        .into(ivShop);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.ic_logo)
                        .apply(options)
                        .into(ivShop);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the rotation. A later renderShopInfo with two or more ads starts a new
        // timer from index 0.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Holds the presentation weakly; once it has been collected, messages are ignored.
     */
    private static class ImageHandler extends Handler {

        private final WeakReference<SecScreenPresentation> mRef;

        ImageHandler(SecScreenPresentation presentation) {
            mRef = new WeakReference<>(presentation);
        }

        @Override
        public void handleMessage(Message msg) {
            SecScreenPresentation presentation = mRef.get();
            if (presentation == null) {
                return;
            }
            // what=1 is an ad switch. It cross-fades the URL into the shared ivShop, using the
            // static mContext.
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String url = data.getString("url");
                Glide
                        .with(mContext)
                        .load(url)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivShop);
            }
        }
    }
}
