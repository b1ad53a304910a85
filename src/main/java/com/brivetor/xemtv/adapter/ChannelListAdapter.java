/*
 * Feeds a list view with channel rows, each showing a network-loaded logo and a title, and narrows
 * those rows by a search string. The adapter reads the list passed in, and filter empties and
 * refills that same object in place, so the caller sees the filtered contents too. Searches run
 * against a private snapshot copied at construction, so an empty query restores only the channels
 * present then.
 */
package com.brivetor.xemtv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brivetor.xemtv.R;
import com.brivetor.xemtv.app.AppController;
import com.brivetor.xemtv.model.ChannelList;
import com.brivetor.xemtv.widget.FadeInNetworkImageView;

import java.util.Locale;

public class ChannelListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private ChannelList channelList;
    private Context context;
    /**
     * Snapshot of the channels present when the adapter was built; filter reads it and never
     * changes it.
     */
    private ChannelList filterChannels;

    public ChannelListAdapter(Context context, ChannelList channelList) {
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.channelList = channelList;

        filterChannels = new ChannelList();
        filterChannels.addChannelList(channelList);
        this.context = context;
    }

    @Override
    public int getCount() {
        return channelList.getChannelCount();
    }

    @Override
    public Object getItem(int position) {
        return channelList.getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filter changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();

        // Child views are looked up only for a new row; recycled rows reuse the holder stored in
        // their tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_channel_list, null);

            final FadeInNetworkImageView ivImage = convertView
                    .findViewById(R.id.iv_logo);

            final TextView tvTitle = convertView
                .findViewById(R.id.tv_title);

            convertView.setTag(new ViewHolder(ivImage, tvTitle));
        }

        if (convertView != null) {
            Object tag = convertView.getTag();

            if (tag instanceof ViewHolder) {
                mViewHolder = (ViewHolder) tag;
            }
        }

        if (channelList.getChannel(position) != null && mViewHolder != null) {
            if (!channelList.getChannel(position).getLogo().equals("")
                    && channelList.getChannel(position).getLogo().contains("http://")) {
                mViewHolder.mImage.setDefaultImageResId(android.R.color.white);
                mViewHolder.mImage.setImageUrl(channelList.getChannel(position)
                        .getLogo(), imageLoader);
            } else {
                // Clearing the URL stops a recycled row from keeping the previous channel's logo.
                mViewHolder.mImage.setImageUrl(null, imageLoader);
            }

            mViewHolder.mTitle.setText(channelList.getChannel(position)
                    .getTitle());
        }

        return convertView;
    }

    // Keeps only the channels whose title contains the given text
    public void filter(String charText) {
        // The query and each title are both lower-cased with the default locale, so "news" matches
        // "NEWS".
        charText = charText.toLowerCase(Locale.getDefault());

        channelList.clear();

        if (charText.length() == 0) {
            channelList.addChannelList(filterChannels);
        } else {

            for (int i = 0; i < filterChannels.getChannelCount(); i++) {


                if (filterChannels.getChannel(i)
                        .getTitle()
                        .toLowerCase(Locale.getDefault()).contains(charText)) {
                    channelList.addChannel(filterChannels.getChannel(i));
                }


            }
        }

        // Make UI refresh.
        notifyDataSetChanged();
    }

    private final class ViewHolder {

        public FadeInNetworkImageView mImage;
        public TextView mTitle;

        public ViewHolder(FadeInNetworkImageView mImage, TextView mTitle) {
            this.mImage = mImage;
            this.mTitle = mTitle;

        }

    }
}
