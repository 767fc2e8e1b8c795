/*
 * Shows one food image, with an optional caption, as a page of the gallery. newInstance stores the
 * URL and caption in the argument bundle, and onCreate reads them back into fields. onViewCreated
 * then calls init, which loads the image and reveals the caption. Because the values live in the
 * arguments rather than in constructor fields, they survive the framework recreating the fragment.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;

public class FoodGalleryImageFragment extends BaseFragment {

  private static final String LOG_TAG = "FoodGalleryImageFragment";

  private static final String ARG_IMAGE_URL = "image_url";
  private static final String ARG_INFO = "info";

  @BindView(R.id.iv_emenu_gallery_image) SimpleDraweeView mIvImage;
  @BindView(R.id.tv_emenu_gallery_image_info) TextView mTvInfo;

  private String mImageUrl;
  private String mInfo;

  /**
   * Use this instead of the constructor. Either value may be null, and init treats null the same
   * as empty.
   */
  public static FoodGalleryImageFragment newInstance(String imageUrl, String info) {
    Log.v(LOG_TAG, "newInstance(): imageUrl = " + imageUrl + ", info = " + info);
    FoodGalleryImageFragment fragment = new FoodGalleryImageFragment();
    Bundle args = new Bundle();
    args.putString(ARG_IMAGE_URL, imageUrl);
    args.putString(ARG_INFO, info);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.v(LOG_TAG, "onCreate(): getArguments = " + getArguments());
    // Without arguments both fields stay null, so init logs a missing image and leaves the caption
    // as the layout has it.
    if (getArguments() != null) {
      mImageUrl = getArguments().getString(ARG_IMAGE_URL);
      mInfo = getArguments().getString(ARG_INFO);
      Log.v(LOG_TAG, "onCreate(): mImageUrl = " + mImageUrl + ", mInfo = " + mInfo);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_emenu_gallery_image, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  private void init() {
    // TextUtils.isEmpty is true for both null and "", so either case only logs an error and sets
    // no image.
    if (!TextUtils.isEmpty(mImageUrl)) {
      mIvImage.setImageURI(mImageUrl);
    } else {
      Log.e(LOG_TAG, "init(): Empty image URL");
    }
    // The caption is only ever made visible here, so any hidden state must come from the layout;
    // an empty caption leaves the view untouched.
    if (!TextUtils.isEmpty(mInfo)) {
      mTvInfo.setVisibility(View.VISIBLE);
      mTvInfo.setText(mInfo);
    }
  }
}
