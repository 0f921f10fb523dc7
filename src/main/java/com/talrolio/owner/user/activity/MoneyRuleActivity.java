/*
 * Shows either the withdrawal rules or the card service protocol, chosen by the "type" extra,
 * which must be "ruler" or "protocol". The type is read in onCreate and then drives the title in
 * initView and the text category requested in initData. The fetched entries are appended into one
 * text view, and the button closes the screen.
 */
package com.talrolio.owner.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.talrolio.owner.R;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseTitleActivity;
import com.talrolio.owner.common.dto.FindTextDTO;
import com.talrolio.owner.common.entity.FindTextData;
import com.talrolio.owner.common.entity.FindTextResult;

import java.util.ArrayList;
import java.util.List;

public class MoneyRuleActivity extends BaseTitleActivity {

    @Bind(R.id.take_money_ruler_text)
    TextView mRulerText;
    @Bind(R.id.take_money_ruler_button)
    Button mRulerButton;

    /**
     * Starts as an empty string, so with no intent the comparisons below match nothing instead of
     * failing.
     */
    private String type = "";

    @Override
    protected int getContentResId() {
        return R.layout.user_money_ruler_activity;
    }

    public static Intent createIntent(Context context, String showType) {
        Intent intent = new Intent(context, MoneyRuleActivity.class);
        intent.putExtra("type", showType);
        return intent;
    }

    /**
     * type is read before super.onCreate so it is already set for any setup the base class runs
     * during creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Any other value leaves the title unset.
        if (type.equals("ruler")) {
            setTitleText("提现规则");
        } else if (type.equals("protocol")) {
            setTitleText("银联用户服务协议");
        }
        mRulerButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        FindTextDTO params = new FindTextDTO();
        // "ruler" asks for text_type 3 and "protocol" for 4; any other value sends the request
        // without a text_type.
        if (type.equals("ruler")) {
            params.setText_type(3);
        } else if (type.equals("protocol")) {
            params.setText_type(4);
        }
        CommonApiClient.findTextConfig(this, params, new CallBack<FindTextResult>() {
            @Override
            public void onSuccess(FindTextResult result) {
                // Each entry is appended after a blank line as title immediately followed by
                // content. Because the existing text is trimmed first, the leading blank lines
                // vanish: items T1/C1 and T2/C2 become "\n\nT1C1", then "T1C1\n\nT2C2".
                if (result.getStatus()==0&&result.getResultData()!=null) {
                    List<FindTextData> resultData = new ArrayList<FindTextData>();
                    resultData.addAll(result.getResultData());
                    for (int i = 0; i < resultData.size(); i++) {
                        mRulerText.setText(mRulerText.getText().toString().trim() +"\n\n"
                                + resultData.get(i).getTitle()
                                + resultData.get(i).getContext());
                    }
                }
            }

            // Errors go only to the base CallBack handling, and the text view stays empty.
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.take_money_ruler_button:
                finish();
                break;
        }
    }
}
