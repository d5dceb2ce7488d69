/*
 * Shows a modal 300dp-wide popup that asks the user to accept the user agreement and the privacy
 * policy. The body text carries two tappable titles, and each opens WithdrawTipsActivity with a
 * "type" of "userAgree" or "privacy". The two buttons only forward to the caller's OnWornCallback.
 * Neither button dismisses the popup here, so closing it is up to that callback. Touches outside
 * the content are consumed, so they cannot close it either.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;

/**
 * 隐私协议提示弹窗
 */
public class WornPopup extends PopupWindow {

    /**
     * Each title is both spliced into the body text and searched for by setLink, so the text and
     * the link ranges always agree.
     */
    private static final String USER_AGREE = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";

    /**
     * Kept so the spans can open the activity and resolve the link colour when they are tapped or
     * drawn.
     */
    private final Context context;
    private final TextView tvTitle;

    public WornPopup(Context context, final OnWornCallback callback) {
        // The width converts 300dp to pixels, so a density of 3.0 gives 900px. The height wraps
        // the content, and the final true makes the window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_worn, null),
                (int) (300 * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        View view = getContentView();
        tvTitle = view.findViewById(R.id.tv_worn_title);
        TextView tvContent = view.findViewById(R.id.tv_worn_content);
        String text = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请您仔细阅读并同意"
                + USER_AGREE + "和" + PRIVACY + "，我们将严格按照协议为您提供服务，保护您的个人信息。";
        // The spans are placed by offsets taken from this same string, so the SpannableString and
        // the indexOf searches must use identical text.
        SpannableString content = new SpannableString(text);
        setLink(content, text, USER_AGREE, "userAgree");
        setLink(content, text, PRIVACY, "privacy");
        tvContent.setText(content);
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight removes the pressed-state background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        view.findViewById(R.id.tv_worn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.cancel();
            }
        });
        view.findViewById(R.id.tv_worn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.submit();
            }
        });
        // A background drawable is set so the window draws the layout's own background over a
        // transparent frame.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        // A focusable popup is touch-modal and would dismiss on a touch outside; swallow those.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Returning true consumes the event. Both ACTION_OUTSIDE and an ACTION_DOWN beyond
                // the view's bounds are swallowed. For example, a touch at x = -5 or at y = height
                // is dropped, while one inside the view passes through.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
            }
        });
    }

    /**
     * Spans the first occurrence of word in the text. The callers pass the two titles, which the
     * body always contains, so start is never -1. The span draws in colorPrimary with no underline
     * and, on a tap, opens WithdrawTipsActivity with the given type.
     */
    private void setLink(SpannableString content, String text, String word, final String type) {
        int start = text.indexOf(word);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                MyApplication.openActivity(context, WithdrawTipsActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A null or empty title hides the title view with GONE, so it takes no space; any other text
     * shows it.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Implemented by the caller, which receives the taps on the confirm and cancel buttons.
     */
    public interface OnWornCallback {
        void submit();

        void cancel();
    }
}
