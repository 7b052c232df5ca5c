package com.belroria.terbarudng.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.terbarudng.R;

import java.util.List;

import app.media.model.IndexLabel;
import core.music.base.listener.ChildClickListener;

/**
 * List adapter for the action dialog; each row shows an IndexLabel's label as text and its icon
 * resource.
 */
public class ActionDialogAdapter extends BaseAdapter {

    private Context context;
    private List<IndexLabel> items;
    ChildClickListener listener;

    public ActionDialogAdapter(Context context, List<IndexLabel> items, ChildClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list is used as given, so a null list fails here and later changes show only after
        // the caller notifies the list.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        ActionDialogHolder holder;

        if (convertView == null) {
            //first time view is passed
            // in the list - we need to inflate it
            holder = new ActionDialogHolder();
            // Inflating with a null parent means the root layout params of the row layout are not
            // applied.
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.item_action_dialog, null);

            // we have passed resource, now inflate them
            holder.icon = row.findViewById(R.id.myImageViewIcon);
            holder.title = row.findViewById(R.id.myTextViewTitle);
            holder.root = row.findViewById(R.id.root);

            // set tag to row
            row.setTag(holder);
        }
        //view recycled - tag already exists
        // - just set the data to specific views
        else {
            // there is tag on recycled view - use it
            holder = (ActionDialogHolder) convertView.getTag();
            row = convertView;
        }

        // Data is rebound on every call, both for fresh and for recycled rows, so no row keeps the
        // content of an earlier position.
        holder.title.setText(items.get(position).getLabel());
        // getIconRes is passed straight to setImageResource, so it must be a valid drawable resource
        // id.
        holder.icon.setImageResource(items.get(position).getIconRes());
        // A new listener is set on every bind so a recycled row reports its current position, not
        // the one it had before.
        holder.root.setOnClickListener(new ActionItemClickListener(this, position));

        return row;
    }

    private class ActionDialogHolder {

        public ImageView icon;
        public TextView title;
        public LinearLayout root;
    }
}
