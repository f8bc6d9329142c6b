/*
 * Fills each row of an image-folder list with the folder's name, its image count followed by the
 * character 张, and a cover image loaded from the folder's album path through GlideUtils.
 */
package com.cysarix.backstageaanagement.ui.my.activity;

import android.content.Context;
import android.widget.ImageView;

import com.evletor.library.utils.GlideUtils;
import com.cysarix.backstageaanagement.R;
import com.cysarix.backstageaanagement.ui.my.model.ImageFolder;
import com.cysarix.backstageaanagement.widget.recyclerview.CommonRecycleAdapter;
import com.cysarix.backstageaanagement.widget.recyclerview.CommonViewHolder;

import java.util.List;

public class ImageFolderAdapter extends CommonRecycleAdapter<ImageFolder> {
    private Context mContext;

    public ImageFolderAdapter(Context context, List<ImageFolder> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }


    @Override
    protected void convert(CommonViewHolder helper, ImageFolder item, int position) {
        // The count is the size of the folder's image list, so a folder with 12 images shows
        // "12张"; getImages must not return null.
        helper.setText(R.id.tv_folder_name, item.getName()).setText(R.id.tv_size, item.getImages().size() + "张");

        ImageView imageView = (ImageView) helper.getView(R.id.iv_folder);
        GlideUtils.loadIMG1(mContext, imageView, item.getAlbumPath());

    }

}
