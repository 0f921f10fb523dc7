/*
 * Shows each constant line as a list row with a number, an on/off switch, and the titles of its
 * start stop, up to three pass-through stops and its end stop. When the user flips a switch, the
 * adapter first asks the server for a state through constantLineState. From that answer and the
 * line's own state, it either calls switchLine to change the line on the server or turns the
 * switch back. The single idle flag is shared by every row. setShowLoding drives the loading
 * dialog of the CommonLineActivity context and, once the dialog is hidden, sends a message to
 * handler, which shows a toast and may post a LineStateEvent.
 */
package com.talrolio.owner.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrolio.owner.R;
import com.talrolio.owner.common.activity.CommonLineActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.base.BaseListAdapter;
import com.talrolio.owner.common.dto.LineStateDTO;
import com.talrolio.owner.common.entity.ConstantLineData;
import com.talrolio.owner.common.entity.LineStateResult;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.eventbus.LineStateEvent;
import com.talrolio.owner.common.utils.ToastUtils;
import com.talrolio.owner.common.widget.UISwitchButton;

import de.greenrobot.event.EventBus;

public class ConstantLineAdapter extends BaseListAdapter<ConstantLineData> {
    /**
     * Holds the holder of the row bound most recently; each getZkView call overwrites it.
     */
    private ViewHolder mViewHolder;
    /**
     * Guards against overlapping requests. It is cleared when a toggle starts and set back to true
     * when the state check has answered. While it is false, toggles start no request.
     */
    private boolean idle = true;
    private long grapStempTime;


    public ConstantLineAdapter(Context context) {
        super(context);
    }

    /**
     * Reuses the holder stored in a recycled row's tag, or inflates a new row and tags it, then
     * fills it from the item at position.
     */
    @Override
    public View getZkView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.user_constant_line_item,
                    parent,
                    false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final ConstantLineData mLineData = getItem(position);

        // When the item is null, the row is returned without being refilled.
        if (mLineData != null) {
            // The row number is position + 1, so the first row shows 1.
            mViewHolder.mLineId.setText("线路" + (position + 1));
            // Replace the recycled row's listener so restoring the state below sends no request
            mViewHolder.mConstanLineSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {

                        }
                    });
            // State 1 checks the switch and state 2 unchecks it; any other value leaves it as the
            // recycled row had it.
            if (mLineData.getState() == 1) {
                mViewHolder.mConstanLineSwitch.setChecked(true);
            } else if (mLineData.getState() == 2) {
                mViewHolder.mConstanLineSwitch.setChecked(false);
            }

            // A null or empty stop list leaves the stop texts and the pass-through layouts as they
            // were.
            if (mLineData.getData() != null
                    && mLineData.getData().size() > 0) {
                // All three pass-through layouts are hidden first and then shown again according
                // to the stop count, so a recycled row keeps no extra ones.
                mViewHolder.mPasswayLinearLayout1.setVisibility(View.GONE);
                mViewHolder.mPasswayLinearLayout2.setVisibility(View.GONE);
                mViewHolder.mPasswayLinearLayout3.setVisibility(View.GONE);
                // The first stop always goes to start and the last to end, with the stops between
                // them in order. For example, four stops put index 1 and index 2 into pass-through
                // 1 and 2, and make layouts 1 and 2 visible. A single stop, or more than five,
                // sets no text and leaves all layouts hidden.
                if (mLineData.getData().size() == 2) {
                    mViewHolder.mConstantLineStart.setText(mLineData.getData().get(0).getTitle());
                    mViewHolder.mConstantLineEnd.setText(mLineData.getData().get(1).getTitle());
                } else if (mLineData.getData().size() == 3) {
                    mViewHolder.mConstantLineStart.setText(mLineData.getData().get(0).getTitle());
                    mViewHolder.mPassway1.setText(mLineData.getData().get(1).getTitle());
                    mViewHolder.mConstantLineEnd.setText(mLineData.getData().get(2).getTitle());
                    mViewHolder.mPasswayLinearLayout1.setVisibility(View.VISIBLE);
                } else if (mLineData.getData().size() == 4) {
                    mViewHolder.mConstantLineStart.setText(mLineData.getData().get(0).getTitle());
                    mViewHolder.mPassway1.setText(mLineData.getData().get(1).getTitle());
                    mViewHolder.mPassway2.setText(mLineData.getData().get(2).getTitle());
                    mViewHolder.mConstantLineEnd.setText(mLineData.getData().get(3).getTitle());
                    mViewHolder.mPasswayLinearLayout1.setVisibility(View.VISIBLE);
                    mViewHolder.mPasswayLinearLayout2.setVisibility(View.VISIBLE);
                } else if (mLineData.getData().size() == 5) {
                    mViewHolder.mConstantLineStart.setText(mLineData.getData().get(0).getTitle());
                    mViewHolder.mPassway1.setText(mLineData.getData().get(1).getTitle());
                    mViewHolder.mPassway2.setText(mLineData.getData().get(2).getTitle());
                    mViewHolder.mPassway3.setText(mLineData.getData().get(3).getTitle());
                    mViewHolder.mConstantLineEnd.setText(mLineData.getData().get(4).getTitle());
                    mViewHolder.mPasswayLinearLayout1.setVisibility(View.VISIBLE);
                    mViewHolder.mPasswayLinearLayout2.setVisibility(View.VISIBLE);
                    mViewHolder.mPasswayLinearLayout3.setVisibility(View.VISIBLE);
                }
            }
            // The real listener is attached only after the state has been restored, so only later
            // flips reach it.
            mViewHolder.mConstanLineSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(final CompoundButton buttonView,
                                                     boolean isChecked) {
                            // Because idle is shared by all rows, a check running for one row
                            // blocks flips on every row.
                            if (idle) {
                                idle = false;
                                setShowLoding(true, 0, false);
                                CommonApiClient.constantLineState(getContext(), new CallBack<LineStateResult>() {


                                    @Override
                                    public void onSuccess(LineStateResult result) {
                                        // A state check counts only when status is 0 and
                                        // resultData is present; anything else goes to onError
                                        // with the server's status and msg.
                                        if (result.getStatus() == 0) {
                                            if (null != result.getResultData()) {
                                                // For example, if openState is 1 and this line's
                                                // state is 2, the switch is turned back off and
                                                // message kind 2 leads the handler to show
                                                // msg_address_line_open. If openState is 1 and the
                                                // line is on, it is switched off. Any other
                                                // openState switches the line on.
                                                if (result.getResultData().getOpenState() == 1) {
                                                    if (mLineData.getState() == 1) {
                                                        switchLine(mLineData, false);
                                                    } else {
                                                        setShowLoding(false, 2, false);
                                                        // This setChecked re-enters the listener while the
                                                        // idle is still false, so it starts no second
                                                        // request.
                                                        buttonView.setChecked(false);
                                                    }
                                                } else {
                                                    switchLine(mLineData, true);
                                                }
                                                // Idle is restored as soon as switchLine has sent
                                                // its request, not when that request answers.
                                                idle = true;
                                                return;
                                            }
                                        }
                                        onError(result.getStatus(), result.getMsg());
                                    }

                                    @Override
                                    public void onError(int errorCode, String msg) {
                                        super.onError(errorCode, msg);
                                        ToastUtils.showShort(getContext(), msg);
                                        setShowLoding(false, 0, false);
                                        // The switch goes back to the line's stored state, and
                                        // idle reopens for the next flip.
                                        buttonView.setChecked(mLineData.getState() == 1);
                                        idle = true;
                                    }
                                });
                            } else {
                                // A flip while a check runs is not sent, so the switch keeps
                                // showing the line's state.
                                buttonView.setChecked(mLineData.getState() == 1);
                            }
                        }

                    });
        }
        return convertView;
    }

    /**
     * Sends only the line id; isChecked never goes to the server and is used only for the local
     * state and the toast. On status 0 the local state becomes 1 for on and 2 for off; any other
     * status is handled as an error.
     */
    private void switchLine(final ConstantLineData mData, final boolean isChecked) {
        LineStateDTO lineStateDTO = new LineStateDTO();
        lineStateDTO.setLine_id(mData.getLineId());
        CommonApiClient.constantLineStateChange(getContext(), lineStateDTO, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only status 0 changes the local state and shows the success message.
                if (result.getStatus() == 0) {
                    // Message kind 1 with isChecked true ends up as handler message 1, and with
                    // false as message 2.
                    setShowLoding(false, 1, isChecked);
                    if (isChecked) {
                        mData.setState(1);
                    } else {
                        mData.setState(2);
                    }
                } else {
                    onError(result.getStatus(), result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                ToastUtils.showShort(getContext(), msg);
                setShowLoding(false, 0, false);
                // The rows are drawn again from the data, so the switch shows the unchanged state.
                notifyDataSetChanged();
            }
        });
    }


    /**
     * The context must be a CommonLineActivity. messageKind 0 posts nothing. messageKind 1 posts
     * what 1 when checked and 2 otherwise. messageKind 2 posts what 3.
     */
    public void setShowLoding(boolean isLoding, final int messageKind, final boolean isChecked) {
        // True shows the dialog on the calling thread. False hides it from a new thread after a
        // 100 ms sleep and then sends the message.
        if (isLoding) {

            ((CommonLineActivity) getContext()).showDialogLoading();
        } else {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(100);
                    ((CommonLineActivity) getContext()).hideDialogLoading();
                    if (messageKind != 0) {
                        // When messageKind is neither 1 nor 2, what stays 0, which the handler
                        // ignores.
                        Message message = new Message();
                        if (messageKind == 1) {
                            if (isChecked) {
                                message.what = 1;
                            } else {
                                message.what = 2;
                            }
                        } else if (messageKind == 2) {
                            message.what = 3;
                        }
                        // Handler was built with the no-argument constructor, so handleMessage
                        // runs on the Looper of the thread that created the adapter, not on this
                        // worker thread.
                        handler.sendMessage(message);
                    }
                }
            }).start();

        }
    }

    /**
     * The ButterKnife.bind call in the constructor fills these fields through the generated
     * binder, so every id must exist in the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.line_id)
        TextView mLineId;
        @Bind(R.id.user_constant_line_switchbtn)
        UISwitchButton mConstanLineSwitch;
        @Bind(R.id.user_my_line_start)
        TextView mConstantLineStart;
        @Bind(R.id.passway_linearlayout1)
        LinearLayout mPasswayLinearLayout1;
        @Bind(R.id.passway_linearlayout2)
        LinearLayout mPasswayLinearLayout2;
        @Bind(R.id.passway_linearlayout3)
        LinearLayout mPasswayLinearLayout3;

        @Bind(R.id.user_my_line_passway_1)
        TextView mPassway1;
        @Bind(R.id.user_my_line_passway_2)
        TextView mPassway2;
        @Bind(R.id.user_my_line_passway_3)
        TextView mPassway3;
        @Bind(R.id.user_my_line_end)
        TextView mConstantLineEnd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Messages 1 and 2 show a fixed toast and post a LineStateEvent with 3 and 2 respectively;
     * message 3 shows only the string resource.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ToastUtils.showShort(getContext(), "开启成功");
                    EventBus.getDefault().post(new LineStateEvent(3));
                    break;
                case 2:
                    ToastUtils.showShort(getContext(), "关闭成功");
                    EventBus.getDefault().post(new LineStateEvent(2));
                    break;
                case 3:
                    ToastUtils.showShort(getContext(), R.string.msg_address_line_open);
                    break;

            }
        }
    };

}
