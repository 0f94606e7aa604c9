/*
 * Shows the list of other apps by building one RowItem per entry of the parallel arrays in
 * Global_Constants and handing the list to AdapeterforApplist. Back, from the toolbar image or the
 * system key, reopens MainActivity and finishes this screen.
 */
package com.valrera.besthd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class ApplistActivity extends AppCompatActivity {

    ArrayList<RowItem> rowItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        Toolbar toolbar = findViewById(R.id.toolbar);

        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        rowItems = new ArrayList<RowItem>();

        // The loop bound comes from apptext alone, so appimages and packagename need at least as
        // many entries, in the same order. A shorter array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Global_Constants.apptext.length; i++) {
            RowItem item = new RowItem();
            item.setApptext(Global_Constants.apptext[i]);
            item.setAppimage(Global_Constants.appimages[i]);
            item.setPackageName(Global_Constants.packagename[i]);
            rowItems.add(item);
        }

        Global_Constants.list_apps = findViewById(R.id.list_apps);
        AdapeterforApplist adapter = new AdapeterforApplist(this,
                rowItems);

        Global_Constants.list_apps.setAdapter(adapter);

    }
    @Override
    public void onBackPressed() {
        // MainActivity finishes itself when it opens this list, so it is started anew here rather
        // than returned to.
        Intent backpress1 = new Intent(this, MainActivity.class);
        startActivity(backpress1);
        finish();
    }
}
