package com.oblaro.goiptv.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.oblaro.goiptv.R;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * кастомный seekbar
 * тень положения бегунка отображается под ним
 */
public class TextThumbSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * отступ тени от основного положения бегунка
     */
    public static final int DEFAULT_POPUP_OFFSET = 5;

    /**
     * внутренний слушатель, устанавливается при инициализации
     * и отвечает за отображение тени бегунка
     */
    private SeekBar.OnSeekBarChangeListener mInternalListener;

    /**
     * слушатель извне, устанавливается пользователем компонента
     */
    private SeekBar.OnSeekBarChangeListener mExternalListener;

    private PopupWindow mPopup;
    private TextView mPopupTextView;

    private int yLocationOffset;
    private int popupWidth;

    public TextThumbSeekBar(Context context) {
        super(context);
        init();
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * инициализация
     */
    private void init() {
        setOnSeekBarChangeListener(this);
        yLocationOffset = DEFAULT_POPUP_OFFSET;
        popupWidth = WRAP_CONTENT;
        initHintPopup();
    }

    /**
     * инициалиция тени закрепленной к бегунку
     */
    private void initHintPopup() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.ui_seek_bar_popup, null);
        mPopupTextView = customView.findViewById(R.id.text);
        mPopupTextView.setText(String.valueOf(getProgress()));
        mPopup = new PopupWindow(
                customView,
                popupWidth,
                WRAP_CONTENT,
                false);
        mPopup.setAnimationStyle(R.style.fade_animation);
    }

    /**
     * отобразить тень
     */
    private void showPopup() {
        mPopup.showAtLocation(this, Gravity.BOTTOM | Gravity.LEFT, (int) (getX() + (int) getXPosition(this)), (int) (getY() + yLocationOffset + getHeight()));
    }

    /**
     * скрыть тень
     */
    private void hidePopup() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    /**
     * первый установленный слушатель становится внутренним,
     * все последующие - внешними
     *
     * @param l - слушатель
     */
    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        if (mInternalListener == null) {
            mInternalListener = l;
            super.setOnSeekBarChangeListener(mInternalListener);
        } else {
            mExternalListener = l;
        }
    }

    /**
     * отрисоввка тени внутренним слушателем по умолчанию
     *
     * @param seekBar  - бегунок
     * @param progress - позиция
     * @param fromUser - произошло ли одействие со стороны пользователя
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mExternalListener != null) {
            mExternalListener.onProgressChanged(seekBar, progress, fromUser);
        }
        mPopupTextView.setText(String.valueOf(progress));
        // -1 сохраняет текущие размеры тени
        mPopup.update((int) (getX() + (int) getXPosition(seekBar)), (int) (getY() + yLocationOffset + getHeight()), -1, -1);
    }

    /**
     * отображение тени при начале перетаскивания
     *
     * @param seekBar - бегунок
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mExternalListener != null) {
            mExternalListener.onStartTrackingTouch(seekBar);
        }
        showPopup();
    }

    /**
     * убрать тень, фиксация последнего состояния
     *
     * @param seekBar - бегунок
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mExternalListener != null) {
            mExternalListener.onStopTrackingTouch(seekBar);
        }
        hidePopup();
    }

    /**
     * получение позиции бегунка
     *
     * @param seekBar - бегунок
     * @return
     */
    private float getXPosition(SeekBar seekBar) {
        return (float) seekBar.getProgress() * (float) (seekBar.getWidth() - 2 * seekBar.getThumbOffset()) / (float) seekBar.getMax() + (float) seekBar.getThumbOffset() - popupWidth / 2.0f;
    }
}
