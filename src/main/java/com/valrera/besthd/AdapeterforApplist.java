/*
 * Binds a list of RowItem entries to rows inflated from list_adapter, each with an icon, a name
 * and an install button. The caller owns the list, and getCount and getView read it by position,
 * so it must not shrink while the list view shows it. Pressing a row's button opens the store page
 * for that row's package name.
 */
package com.valrera.besthd;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class AdapeterforApplist extends BaseAdapter {
    ArrayList<RowItem> rowItems;
    Context context;

    public AdapeterforApplist(Context context, ArrayList<RowItem> items) {
        this.context = context;
        this.rowItems = items;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView appimages;
        TextView apptext;
        Button btn_install;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder attached; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_adapter, parent, false);
            holder.appimages = convertView.findViewById(R.id.btn_appicon);
            holder.apptext = convertView.findViewById(R.id.txt_appname);
            holder.btn_install = convertView.findViewById(R.id.btn_install);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.appimages.setImageResource(rowItems.get(position).getAppimage());
        holder.apptext.setText(rowItems.get(position).getApptext());
        // The listener is replaced on every bind, so a recycled row never keeps its earlier item's
        // position. It reads the package name at click time and appends it after the id= of the
        // store details query.
        holder.btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packagename=rowItems.get(position).getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
