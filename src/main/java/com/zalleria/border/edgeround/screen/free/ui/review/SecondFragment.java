/*
 * Shows the second review page, where the user picks a bad, good or excellent rating and is then
 * led to send feedback by email or to rate the app in the store. The rating arrives as an int
 * argument from newInstance, onCreate turns it into the rating field, and initView draws the
 * matching state. Later image taps redraw the state directly without changing that field. Each
 * action button records REVIEW_FIRST as 1 in shared preferences and then, if the host implements
 * FeedbackCallback, reports that feedback is done.
 */
package com.zalleria.border.edgeround.screen.free.ui.review;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalleria.border.edgeround.screen.free.base.BaseFragment;
import com.zalleria.border.edgeround.screen.free.ui.rating.ReviewRating;
import prefs.AppPreferences;

import java.util.Objects;

public class SecondFragment extends BaseFragment implements View.OnClickListener {

    public AppCompatImageView mImgBad;
    public AppCompatImageView mImgGood;
    public AppCompatImageView mImgExcellent;
    public AppCompatTextView mTvBad;
    public AppCompatTextView mTvGood;
    public AppCompatTextView mTvExcellent;
    public AppCompatTextView mTvComment1;
    public AppCompatTextView mTvComment2;
    public AppCompatTextView mBtnAsk;
    public AppCompatTextView mBtnSend;
    public AppCompatTextView mBtnGive;

    /**
     * This is set only in onAttach, and only when the host activity implements FeedbackCallback.
     * Otherwise it stays null and the action buttons skip the notification.
     */
    public FeedbackCallback callback;
    /**
     * Defaults to EXCELLENT, so a fragment built without arguments, or with an index outside 0 to
     * 2, opens on the excellent state.
     */
    public ReviewRating rating = ReviewRating.EXCELLENT;

    public interface FeedbackCallback {

        void onFeedbackDone();
    }

    /**
     * selected is an index: 0 for bad, 1 for good and 2 for excellent, mapped in onCreate. For
     * example, newInstance(1) opens with the good state drawn, while newInstance(5) keeps the
     * EXCELLENT default.
     */
    public static SecondFragment newInstance(int selected) {

        Bundle args = new Bundle();
        args.putInt("selected_key", selected);
        SecondFragment fragment = new SecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {

        return com.zalleria.border.edgeround.screen.free.R.layout.fragment_review_second;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, Bundle outState) {

        // All six views share this fragment as their listener, and onClick tells them apart by
        // view id.
        mImgBad.setOnClickListener(this);
        mImgGood.setOnClickListener(this);
        mImgExcellent.setOnClickListener(this);
        mBtnAsk.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mBtnGive.setOnClickListener(this);

        // This applies the rating read from the arguments, so it relies on onCreate having run before the
        // view is built.
        switch (rating) {
            case BAD: {
                showBadState();
                break;
            }
            case GOOD: {
                showGoodState();
                break;
            }
            case EXCELLENT: {
                showExcellentState();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This reads the Bundle stored by setArguments in newInstance; a fragment created without newInstance
        // has no arguments and keeps the default.
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, so arguments lacking selected_key would
            // pick BAD rather than keep the default.
            switch (args.getInt("selected_key")) {
                case 0: {
                    rating = ReviewRating.BAD;
                    break;
                }
                case 1: {
                    rating = ReviewRating.GOOD;
                    break;
                }
                case 2: {
                    rating = ReviewRating.EXCELLENT;
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        if (context instanceof FeedbackCallback) {
            callback = (FeedbackCallback) context;
        }
    }

    @Override
    public void onClick(View v) {

        // A view whose id matches none of these branches is ignored.
        if (v.getId() == com.zalleria.border.edgeround.screen.free.R.id.imgBad) {

            showBadState();
        } else if (v.getId() == com.zalleria.border.edgeround.screen.free.R.id.imgGood) {

            showGoodState();
        } else if (v.getId() == com.zalleria.border.edgeround.screen.free.R.id.imgExcellent) {

            showExcellentState();
        } else if (v.getId() == com.zalleria.border.edgeround.screen.free.R.id.btnAsk) {

            // The ask button of the bad state and the send button of the good state behave
            // identically. Both open the email chooser and then let the host close the screen.
            sendFeedbackEmail();
            if (callback == null) {
                return;
            }
            callback.onFeedbackDone();
        } else if (v.getId() == com.zalleria.border.edgeround.screen.free.R.id.btnSend) {

            sendFeedbackEmail();
            if (callback == null) {
                return;
            }
            callback.onFeedbackDone();
        } else if (v.getId() == com.zalleria.border.edgeround.screen.free.R.id.btnGive) {

            // The flag is written before the store is opened. apply updates the in-memory
            // preferences at once and saves to disk in the background.
            SharedPreferences.Editor editor = AppPreferences.getInstance(requireContext()).preferences.edit();
            editor.putInt("REVIEW_FIRST", 1);
            editor.apply();
            // The URI is built from this app's own package name, so the store opens this app's
            // listing.
            Uri uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Open the store page as its own document, kept out of the back stack
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
            intent.addFlags(flags);
            try {

                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {

                // If no app handles market: links, the same listing opens as an https page.
                // requireNonNull throws if the fragment has no activity at that moment.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Objects.requireNonNull(getActivity()).getPackageName())));
            }
            if (callback == null) {
                return;
            }
            callback.onFeedbackDone();
        }
    }

    /**
     * Each of the three show methods sets the same group of views: both comment lines, exactly one
     * visible action button, one selected image, and one accent-coloured label with the other two
     * in black. The bad state shows only the ask button.
     */
    public final void showBadState() {

        mTvComment1.setText(requireContext().getString(com.zalleria.border.edgeround.screen.free.R.string.review_need_help));
        mTvComment2.setText(requireContext().getString(com.zalleria.border.edgeround.screen.free.R.string.review_dont_worry));
        mBtnAsk.setVisibility(View.VISIBLE);
        mBtnSend.setVisibility(View.GONE);
        mBtnGive.setVisibility(View.GONE);

        mImgBad.setSelected(true);
        mImgGood.setSelected(false);
        mImgExcellent.setSelected(false);

        mTvBad.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.colorAccent));
        mTvGood.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.color_black));
        mTvExcellent.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.color_black));
    }

    /**
     * The good state shows only the send button, with texts that invite a suggestion.
     */
    public final void showGoodState() {

        mTvComment1.setText(requireContext().getString(com.zalleria.border.edgeround.screen.free.R.string.review_give_suggestion));
        mTvComment2.setText(requireContext().getString(com.zalleria.border.edgeround.screen.free.R.string.review_or_may_be));
        mBtnAsk.setVisibility(View.GONE);
        mBtnSend.setVisibility(View.VISIBLE);
        mBtnGive.setVisibility(View.GONE);

        mImgBad.setSelected(false);
        mImgGood.setSelected(true);
        mImgExcellent.setSelected(false);

        mTvBad.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.color_black));
        mTvGood.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.colorAccent));
        mTvExcellent.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.color_black));
    }

    /**
     * The excellent state shows only the give button, which leads to the store.
     */
    public final void showExcellentState() {

        mTvComment1.setText(requireContext().getString(com.zalleria.border.edgeround.screen.free.R.string.review_thank_you));
        mTvComment2.setText(requireContext().getString(com.zalleria.border.edgeround.screen.free.R.string.review_please_give));
        mBtnAsk.setVisibility(View.GONE);
        mBtnSend.setVisibility(View.GONE);
        mBtnGive.setVisibility(View.VISIBLE);

        mImgBad.setSelected(false);
        mImgGood.setSelected(false);
        mImgExcellent.setSelected(true);

        mTvBad.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.color_black));
        mTvGood.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.color_black));
        mTvExcellent.setTextColor(requireContext().getResources().getColor(com.zalleria.border.edgeround.screen.free.R.color.colorAccent));
    }

    /**
     * Writes REVIEW_FIRST before opening email, as the give button does, so every action path
     * leaves the same preference. ACTION_SENDTO with a mailto URI limits the chooser to email
     * apps, and the subject is built from the app name and version strings.
     */
    public final void sendFeedbackEmail() {

        SharedPreferences.Editor editor = AppPreferences.getInstance(requireContext()).preferences.edit();
        editor.putInt("REVIEW_FIRST", 1);
        editor.apply();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@studio.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(com.zalleria.border.edgeround.screen.free.R.string.app_name) + " - " + getString(com.zalleria.border.edgeround.screen.free.R.string.app_version) + " 1.2.0");
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(com.zalleria.border.edgeround.screen.free.R.string.review_write_problems_suggestions));
        try {

            requireContext().startActivity(Intent.createChooser(emailIntent, getString(com.zalleria.border.edgeround.screen.free.R.string.review_send_email)));
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
