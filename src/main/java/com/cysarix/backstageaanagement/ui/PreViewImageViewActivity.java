/*
 * Shows one image. onCreate sets the layout, binds imgPre through ButterKnife and then calls init,
 * which reads the "url" string extra from the launching intent and hands it to GlideUtils.loadIMG1
 * to load into that view. Binding has to come before init, because imgPre is null until
 * ButterKnife fills it.
 */
package com.cysarix.backstageaanagement.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletor.library.ui.base.BaseActivity1;
import com.evletor.library.utils.GlideUtils;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.widget.PreViewImageView;

public class PreViewImageViewActivity extends BaseActivity1 {


    @BindView(R.id.img_pre)
    PreViewImageView imgPre;

    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseSetContentView(R.layout.activity_previewimage);
        ButterKnife.bind(this);
        init();
    }

    public void init(){
        // When the launching intent has no "url" extra this is null, and the null is passed on as
        // it is.
        url=getIntent().getStringExtra("url");
        GlideUtils.loadIMG1(this,imgPre,url);
    }

    @Override
    protected boolean isShowTitleView() {
        return false;
    }
}
