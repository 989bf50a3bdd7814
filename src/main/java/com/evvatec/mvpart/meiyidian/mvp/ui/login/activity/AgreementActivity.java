/*
 * Plain Activity that shows a titled text page. The title and body come from the "name" and
 * "content" intent extras, and the back icon closes the screen.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.meiyidian.R;

public class AgreementActivity extends Activity implements View.OnClickListener {

    ImageView title_back_img;
    TextView title_center_text;

    TextView tv_content;

    String name;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        // An absent extra yields null. The +"" concatenation below then shows the text "null".
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");

        tv_content= (TextView) findViewById(R.id.tv_content);

        title_center_text= (TextView) findViewById(R.id.title_center_text);

        // The views are found by hand after setContentView, because lookups before that call would
        // return null.
        title_back_img=(ImageView) findViewById(R.id.title_back_img);
        title_center_text.setText(name+"");
        tv_content.setText(content+"");

            // The back icon is made visible and given this activity as its click listener. onClick
            // finishes the activity on that id.
            title_back_img.setVisibility(View.VISIBLE);
            title_back_img.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;

        }
    }

}
