/* Stand-in for zxinglibrary (com.yzq.zxinglibrary), which no registry serves: written from the app's calls. A plain stand-in for the camera scanner: no camera is used. */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The scan screen. It must be registered in the app's manifest
 * ({@code <activity android:name="com.yzq.zxinglibrary.android.CaptureActivity"/>}).
 * <p>
 * When the system property {@value #PROPERTY_CONTENT} is set, that text is the scan result and
 * the screen answers at once. Otherwise it shows a field for the code's text with 确定 (answers
 * with the text) and 取消 (answers RESULT_CANCELED). The text comes back to onActivityResult as
 * RESULT_OK with the extra {@value #CODED_CONTENT}.
 */
public class CaptureActivity extends Activity {
    public static final String PROPERTY_CONTENT = "zxing.coded.content";
    /** The result extra holding the decoded text. */
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String preset = System.getProperty(PROPERTY_CONTENT);
        if (preset != null) {
            answer(preset);
            return;
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("扫一扫：输入二维码内容");
        root.addView(hint);
        final EditText content = new EditText(this);
        content.setSingleLine(true);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(content.getText().toString());
            }
        });
        root.addView(confirm);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private void answer(String text) {
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
        finish();
    }
}
