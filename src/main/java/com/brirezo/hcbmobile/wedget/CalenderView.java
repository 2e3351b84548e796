/*
 * Draws a month as a six-by-seven grid whose first column is Sunday. It tracks a selected date
 * (selectYear, selectMonth, selectDay, with a 1-based month) next to the current date. onDraw
 * rebuilds daysString, which maps each grid cell to a day, on every pass and marks the selected
 * day with a filled circle. onTouchEvent uses that map to turn a tap into a new selected day. The
 * month and year step methods move the selection, clamp the day to the length of the target month
 * using the shared Calendar, and call invalidate to redraw. A touch that stays within 10px for
 * more than 500ms fires the long-click listener.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.Calendar;

public class CalenderView extends View {

    //日历的行数
    private static final int NUM_ROWS = 6;
    //日历的列数
    private static final int NUM_COLUMNS = 7;

    //行高与列宽
    private int mRowSize;
    /**
     * Set by initSize at the start of each onDraw from the view's width and height, with remainder
     * pixels dropped. For example, a 700px width gives 100px columns. Both sizes are zero until
     * the first draw.
     */
    private int mColumnSize;

    private String[] days = {"日", "一", "二", "三", "四", "五", "六"};//每列的标签
    /**
     * Given in sp and converted to pixels through PubConst.sp2px on every draw.
     */
    private int textSize = 20;
    private Paint paint;
    //每一天的数值
    private int[][] daysString;
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private Calendar calendar;
    private int downX = 0; // 按下的坐标点X
    private int downY = 0; // 按下的坐标点Y
    private long downEventTime; // 按下时的毫秒时间
    private long thisEventTime; // 按下过程中，event发生时的毫秒时间
    private boolean isClick;

    private Context context;
    private int weekRow; // 被选中的日期在一个月的第几周
    private View.OnLongClickListener longClickListener;

    public CalenderView(Context context) {
        this(context, null);
    }

    public CalenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        calendar = Calendar.getInstance();
        paint = new Paint();
        currentYear = calendar.get(Calendar.YEAR);
        //MONTH的范围为0~11
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The selection starts on the current date.
        setSelectTime(currentYear, currentMonth, currentDay);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initSize();

        daysString = new int[NUM_ROWS][NUM_COLUMNS];
        int day = 0; //某一天
        paint.setTextSize(PubConst.sp2px(context, textSize));
        //根据年份与月份获取日历中格子的数字
        calendar.set(selectYear, selectMonth - 1, 1);
        //这个月的第一天是星期几
        int firstDayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //这个月的天数
        int actualDaysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < actualDaysOfMonth; i++) {
            day = i + 1;
            //表示日历中的每一天
            String date = day + "";
            //先计算应该显示在第几行，进而计算出纵坐标，第几列就对应第几个X值
            int column = (i + firstDayWeek - 1) % NUM_COLUMNS;
            int row = (i + firstDayWeek - 1) / NUM_COLUMNS;
            daysString[row][column] = day;
            int textX = (int) (column * mColumnSize + (mColumnSize - paint.measureText(date)) / 2);
            // ascent() is negative and descent() is positive, so subtracting half their sum places
            // the glyphs vertically centred on the row's midpoint.
            int textY = (int) (row * mRowSize + mRowSize / 2 - (paint.ascent() + paint.descent()) / 2);
            //选中的日期背景高亮显示，颜色跟当前日期区别开

            if (date.equals("" + selectDay)) {
                int startX = column * mColumnSize;
                int startY = row * mRowSize;
                int stopX = startX + mColumnSize;
                int stopY = startY + mRowSize;
                //设置选中框
                paint.setColor(getResources().getColor(R.color.color_d28915));
                paint.setStyle(Paint.Style.FILL);

                int width = (stopX - startX) / 2;
                int height = (stopY - startY) / 2;
                // Using half the smaller cell dimension as the radius keeps the circle inside the
                // cell.
                canvas.drawCircle(startX + width, startY + height, width < height ? width : height, paint);
                weekRow = row + 1;
            }
            drawCircle(row, column, day, canvas);

            //先在手机当前时间月中高亮显示当天
            if (date.equals("" + selectDay)) {
                paint.setColor(getResources().getColor(R.color.color_white));
            } else if (date.equals("" + currentDay) && currentDay != selectDay && currentMonth == selectMonth
                    && currentYear == selectYear) {
                paint.setColor(getResources().getColor(R.color.color_d28915));
            } else {
                paint.setColor(getResources().getColor(R.color.text_s));
            }
            canvas.drawText(date, textX, textY, paint);
        }

    }

    private void drawCircle(int row, int column, int day, Canvas canvas) {
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x;
        int y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                downEventTime = System.currentTimeMillis();
                isClick = true;
                break;
            case MotionEvent.ACTION_UP:
                x = (int) event.getX();
                y = (int) event.getY();
                // An up event within 10px of the down point on both axes counts as a tap. The
                // midpoint of the down and up points picks the cell.
                if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                    performClick();
                    doClickAction((x + downX) / 2, (y + downY) / 2);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // thisEventTime advances only while isClick is true. After a long press fires,
                // both times are zero and isClick is false, so isLongClick stays false for the
                // rest of that press and the listener fires at most once per press.
                if (isClick) {
                    //当ACTION_MOVE发生时，记录系统时间
                    thisEventTime = System.currentTimeMillis();
                }
                //判断是否是长按
                if (isLongClick(downX, downY, event.getX(), event.getY(), downEventTime, thisEventTime)) {
                    downEventTime = 0;
                    thisEventTime = 0;
                    isClick = false;
                    if (longClickListener != null) longClickListener.onLongClick(this);//执行长按回调
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view
        // after DOWN.
        return true;
    }

    /**
     * 初始化长按事件监听器
     * @param listener
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * 判定是否是长按响应
     *
     * @param x1 按下的X坐标
     * @param y1 按下的Y坐标
     * @param x2 移动的X坐标
     * @param y2 移动的Y坐标
     * @param time1 按下的时间
     * @param time2 按压的时间
     */
    private boolean isLongClick(int x1, int y1, float x2, float y2, long time1,
                                long time2) {
        // For example, a down at (100,100) and a move to (105,103) 600ms later returns true. A
        // move to (112,103) returns false, because x moved 12px.
        int difTime = 500;//触发长按的时间长度
        int moveEffectDistance = 10;
        if (Math.abs(x2 - x1) < moveEffectDistance
                && Math.abs(y2 - y1) < moveEffectDistance
                && (time2 - time1) > difTime) {
            return true;
        }

        return false;
    }

    /**
     * 根据点击的坐标响应于对应日期
     */
    private void doClickAction(int x, int y) {
        // For example, with 100px columns and 80px rows, a tap at (250,170) gives row 2, column 2.
        // A blank cell holds 0 and leaves the selection unchanged, but the view is still redrawn.
        int row = y / mRowSize;
        int column = x / mColumnSize;
        // Taps in the leftover strip past the last full row or column fall outside the grid. For
        // example, with 80px rows, y=482 gives row 6 and is rejected.
        if (row < NUM_ROWS && column < NUM_COLUMNS && daysString[row][column] != 0) {
            setSelectTime(selectYear, selectMonth, daysString[row][column]);
        }
        invalidate();
    }

    /**
     * 点击应该返回左侧
     */
    public boolean onMonthLeftClick() {
        //若点击左边的月份，则将月份减1
        int year = selectYear;
        int month = selectMonth;
        int day = selectDay;
        boolean yearLag = false;
        // Going back from January yields December of the previous year, and the method returns
        // true.
        month--;//用于天数调整的月份，若为0，则为上一年的12月
        if (month == 0) {
            month = 12;
            year--;
            yearLag = true;
            //重新设置年份后要重新获取一次天数
            calendar.set(Calendar.YEAR, year);
        }
        // The month length comes from the shared Calendar, which onDraw leaves on day 1 of the
        // shown month. For example, stepping back from 31 March clamps the day to 28 or 29,
        // depending on the year.
        calendar.set(Calendar.MONTH, month - 1);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayOfMonth < day) {
            day = dayOfMonth;
        }
        setSelectTime(year, month, day);
        invalidate();
        // Returns true only when the step crossed into another year.
        return yearLag;
    }
    /**
     * 点击应该返回右侧
     */
    public boolean onMonthRightClick() {
        //若点击右边的月份，则将月份加1
        int year = selectYear;
        int month = selectMonth;
        int day = selectDay;
        boolean yearLag = false;
        // Going forward from December yields January of the next year, and the method returns
        // true.
        month++;//用于天数调整的月份，若为13，则为下一年的1月
        if (month == 13) {
            month = 1;
            year++;
            yearLag = true;
            //重新设置年份后要重新获取一次天数
            calendar.set(Calendar.YEAR, year);
        }
        calendar.set(Calendar.MONTH, month - 1);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayOfMonth < day) {
            day = dayOfMonth;
        }
        setSelectTime(year, month, day);
        invalidate();
        return yearLag;
    }
    /**
     * 点击年份减1
     */
    public void onYearLeftClick() {
        int year = selectYear;
        int month = selectMonth;
        int day = selectDay;
        year--;
        // The month is kept, and the day is clamped to that month's length in the new year. For
        // example, 29 February becomes 28 February when the new year is not a leap year.
        calendar.set(Calendar.YEAR, year);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayOfMonth < day) {
            day = dayOfMonth;
        }
        setSelectTime(year, month, day);
        invalidate();
    }
    /**
     * 点击年份加1
     */
    public void onYearRightClick() {
        int year = selectYear;
        int month = selectMonth;
        int day = selectDay;
        year++;
        calendar.set(Calendar.YEAR, year);
        int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayOfMonth < day) {
            day = dayOfMonth;
        }
        setSelectTime(year, month, day);
        invalidate();
    }

    private void initSize() {
        //获取行高与列宽
        mRowSize = getHeight() / NUM_ROWS;
        mColumnSize = getWidth() / NUM_COLUMNS;
    }

    private void setSelectTime(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
    }

    /*供给外部调用的get与set方法，便于设置月份或年份*/
    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    /**
     * Sets the month directly and redraws. The day is not adjusted here.
     */
    public void setSelectMonth(int month) {
        selectMonth = month;
        setSelectTime(selectYear, selectMonth, selectDay);
        invalidate();
    }
    public void setSelectYear(int year) {
        selectYear = year;
        setSelectTime(selectYear, selectMonth, selectDay);
        invalidate();
    }
    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    public String getString(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return i + "";
        }
    }
    /**
     * Moves both the current-date highlight and the selection to the given date. No redraw is
     * requested here.
     */
    public void setCurrentDate(int year, int month, int day) {
        currentYear = year;
        currentMonth = month;
        currentDay = day;
        setSelectTime(currentYear, currentMonth, currentDay);
    }

}
