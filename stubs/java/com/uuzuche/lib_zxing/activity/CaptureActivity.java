// Stand-in for lib_zxing (not served by the registry): no camera decoding; the code is typed in and returned like a scan.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Returns RESULT_OK with extras result_type = 1 (success) and result_string = the entered code, as lib_zxing does. */
public class CaptureActivity extends Activity {
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("请输入二维码/条码内容");
        input = new EditText(this);
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            confirm();
            return true;
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> confirm());
        LinearLayout.LayoutParams fill = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(hint, fill);
        root.addView(input, fill);
        root.addView(ok, fill);
        setContentView(root);
    }

    private void confirm() {
        String text = input.getText().toString().trim();
        // An empty entry only shows an error and keeps the screen open, so this stub never returns
        // the failure result (result_type 2) that lib_zxing can send.
        if (text.isEmpty()) {
            input.setError("内容不能为空");
            return;
        }
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", text);
        setResult(RESULT_OK, result);
        finish();
    }
}
