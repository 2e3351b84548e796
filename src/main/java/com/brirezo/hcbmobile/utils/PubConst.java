/*
 * Static helpers shared across screens, plus the preference keys, result codes and period-unit
 * codes that they and other classes use. Remote calls go through callWebService, which starts a
 * SOAPThread and polls it until it finishes. saveAppVisit runs such a call on a background thread,
 * filling the request from the user stored via SharedPreUtil and from the static ip/address
 * fields. The gson instance and the cached user are static state shared by every caller, and
 * getUser overwrites the cache on each call. The remaining methods are independent view,
 * conversion and formatting helpers.
 */
package com.brirezo.hcbmobile.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.wedget.CalenderView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PubConst {
    /**
     * SHAREDPRE_USER is the key under which getUser reads the JSON-serialised u7528u6237Bean.
     */
    public static final String SHAREDPRE_CONFIG = "configmodel";
    public static final String SHAREDPRE_USER = "usermodel";
    public static final String SHAREDPRE_BANBEN = "banben";
    /**
     * SOAPThread puts these into Message.what: SUCCESS for a completed call, FAIL for a caught
     * exception.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final String ALARM_CLOCK = "alarm_clock";
    /**
     * Holds the last value loaded by getUser. It is replaced on every call and is null when
     * nothing is stored.
     */
    private static u7528u6237Bean user;
    private static SharedPreUtil sharedPreUtil;
    private static Gson gson = new Gson();
    /**
     * Both fields feed getIPString, which uses address whenever it is non-null and otherwise falls
     * back to ip, which starts out empty.
     */
    public static String ip = "";
    public static String address;

    /**
     * getCircleUnit compares against these period-unit codes. They are strings, so callers must
     * pass the digit text, not a number.
     */
    public static final String MINUTE = "1";
    public static final String HOUR = "2";
    public static final String DAY = "3";
    public static final String MONTH = "4";
    public static final String YEAR = "5";


    /**
     * Appends every element followed by the separator, then drops the last character. Example: [a,
     * b, c] with ',' builds "a,b,c," and returns "a,b,c". An empty list returns "" without
     * trimming. Null elements appear as "null".
     */
    public static String listToString(List list, char ch) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(ch);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    public static void showToast(Context context, String content) {
        // Uses the mytoast layout as the toast's own view instead of the default one, centred on
        // screen and shown for the short duration.
        View view = LayoutInflater.from(context).inflate(R.layout.mytoast, null);
        TextView tv_message = view.findViewById(R.id.tv_message);
        tv_message.setText(content);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void hideKeyboard(Context context, View token) {
        // token only supplies the window token passed to hideSoftInputFromWindow, so any view
        // attached to that window can be passed.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static int sp2px(Context context, float spValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. Example: 10
        // sp at a scale of 2.75 gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        // Uses the same rounding as sp2px, but with density instead of scaledDensity, so the
        // user's font scaling does not change the result.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns at most the first five characters; null or empty input gives "". Example: "abcdefg"
     * becomes "abcde", and "abc" is returned unchanged.
     */
    public static String get5string(String str) {
        String result = "";
        if (str != null && !"".equals(str)) {
            if (str.length() <= 5) {
                result = str;
            } else {
                result = str.substring(0, 5);
            }
        }
        return result;
    }

    /**
     * Parses the text as a double and truncates toward zero: "3.9" gives "3" and "-2.7" gives
     * "-2". Null or empty input returns "". Text that is not a number throws
     * NumberFormatException.
     */
    public static String getIntString(String str) {
        String result = "";
        if (str == null || "".equals(str)) {
            return result;
        }
        Double d = Double.valueOf(str);
        return d.intValue() + "";
    }

    /**
     * Reads the JSON string stored under SHAREDPRE_USER, with "" as the default, and parses it
     * with the shared Gson; an empty string yields null. The result is also stored in the static
     * user field.
     */
    public static u7528u6237Bean getUser(Context context) {
        sharedPreUtil = new SharedPreUtil(context);
        String userStr = (String) sharedPreUtil.getParam(PubConst.SHAREDPRE_USER, "");
        user = userStr.isEmpty() ? null : gson.fromJson(userStr, u7528u6237Bean.class);
        return user;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Walks every interface and address in enumeration order and returns the first IPv4 address
     * that is not loopback, as dotted text. Returns null when no such address exists or the
     * interface list cannot be read.
     */
    public static String getIP() {
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Performs a blocking HTTP GET on the calling thread, so Android requires it to run off the
     * main thread. On a 200 response it parses the body's first {...} span as JSON and returns its
     * cname field. Otherwise it returns line: "" if the status was not 200 or the request failed
     * before reading, and null if the body was read but slicing or parsing failed.
     */
    public static String GetNetIp(){
        String line = "";
        try {
            URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() == 200){
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"utf-8"));
                StringBuilder builder = new StringBuilder();
                while ((line = reader.readLine()) != null){
                    builder.append(line + "\n");
                }
                inputStream.close();
                // Keeps only the span from the first '{' to the first '}' inclusive, so text
                // around it is ignored. A body without these braces makes substring or the JSON
                // parse fail.
                String s = builder.substring(builder.indexOf("{"),builder.indexOf("}") + 1);
                JSONObject json = null;
                if (s != null) {
                    try {
                        json = new JSONObject(s);
                        return  json.optString("cname");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return line;
    }

    /**
     * Records a visit without blocking the caller. The new thread loads the stored user and fills
     * a LinkedHashMap, so parameters are sent in insertion order. It then waits on callWebService
     * with no Handler and discards the result. A stored user is expected, since the result of
     * getUser is dereferenced directly.
     */
    public static void saveAppVisit(final Context context, final String 模块名, final String 功能名, final String 详细节点名) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                u7528u6237Bean user = PubConst.getUser(context);
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("deptname", user.get部门());
                params.put("user_name", user.get姓名());
                params.put("user_code", user.get工号());
                params.put("ModalName", 模块名);
                params.put("functionName", 功能名);
                params.put("detailModalName", 详细节点名);
                params.put("visitTime", "");
                params.put("ip", getIPString(context));
                PubConst.callWebService("savePalmHcApp", params,null);
            }
        }).start();
    }

    private static String getIPString(Context context) {
        String ipString = "";
        if (address != null) {
            ipString = address;
        } else {
            ipString = ip;
        }
        return "移动化成"+"/" +  getAppVersionCode(context) + "/" + ipString + "/" + android.os.Build.MODEL + "/" + android.os.Build.VERSION.RELEASE;
    }

    // Blocks the calling thread until the SOAP call has finished
    public static String callWebService(String methodName, Map<String, Object> params, Handler mHandler) {
        // Polls the thread's flag every 300 ms, so this method can return up to 300 ms after the
        // call ends; an interrupt is logged and polling continues. The response is returned
        // through toString. Null is returned on failure, because returnobj is only assigned on
        // success. A non-null Handler also receives SOAPThread's Message.
        String result = null;
        SOAPThread thread = new SOAPThread(methodName, params, mHandler);
        thread.start();
        while (!thread.isSoapflag()) {
            try {
                Thread.sleep(300);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Error", e.getMessage() + "");
            }
        }
        Object returnObj = thread.getReturnobj();
        if (returnObj != null) {
            result = returnObj.toString();
        }
        return result;
    }

    /**
     * Reads versionCode from the app's own PackageInfo and returns 0 if the lookup throws
     * NameNotFoundException.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same lookup as getAppVersionCode, returning versionName, or "" when the package is not
     * found.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    // Converts a .NET JSON date "/Date(ms+zzzz)/" by dropping the wrapper and the 5-char zone suffix
    public static String toNormalDate(String dotnetDate, int formatType) {
        // Example with formatType 4: "/Date(1500000000000+0800)/" becomes "1500000000000+0800".
        // Cutting the last five characters leaves 1500000000000 ms, which is formatted in the
        // device's default time zone. The input must end with a five-character suffix, or digits
        // of the milliseconds are cut. Only formatType 1 to 4 select a pattern: MM-dd, HH:mm, full
        // date-time, or date.
        if (dotnetDate == null) return null;

        String datestrr = dotnetDate.replace("/Date(", "").replace(")/", "");
        Date date = new Date(Long.parseLong(datestrr.substring(0, datestrr.length() - 5)));
        SimpleDateFormat sdf = null;
        if (formatType == 1) {
            sdf = new SimpleDateFormat("MM-dd");
        } else if (formatType == 2) {
            sdf = new SimpleDateFormat("HH:mm");
        } else if (formatType == 3) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (formatType == 4) {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        }
        return sdf.format(date);
    }

    /**
     * Selects the first adapter item whose toString equals value, treating null as "". If nothing
     * matches, the current selection is left unchanged.
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        if (value == null) {
            value = "";
        }
        SpinnerAdapter apsAdapter = spinner.getAdapter();
        int k = apsAdapter.getCount();
        for (int i = 0; i < k; i++) {
            if (value.equals(apsAdapter.getItem(i).toString())) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Sets the ListView's height to the sum of every row's measured height plus the dividers
     * between rows, so all rows fit without scrolling. Each row is built through getView and
     * measured with unspecified constraints. Example: three 100 px rows with a 2 px divider give
     * 300 + 2 * 2 = 304 px. A null adapter leaves the height untouched.
     */
    public static void fixListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds set, only reads the
     * dimensions. The second decodes with a sample size of height / 320, truncated. Example: a
     * 1280 px tall image gives inSampleSize 4. Anything under 640 px tall gives 0 or 1, which is
     * clamped to 1 (full size).
     */
    public static Bitmap SDCardToBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        int size = (int) (options.outHeight / (float) 320);
        options.inSampleSize = size > 0 ? size : 1;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Maps the MINUTE to YEAR codes to their one-character unit label. Any other code returns the
     * same label as DAY.
     */
    public static String getCircleUnit(String 公差单位) {
        switch (公差单位) {
            case PubConst.MINUTE:
                return "分";
            case PubConst.HOUR:
                return "时";
            case PubConst.DAY:
                return "天";
            case PubConst.MONTH:
                return "月";
            case PubConst.YEAR:
                return "年";
            default:
                return "天";
        }
    }

    /**
     * Returns true when at least one argument has text, and false only when both are null or
     * empty.
     */
    public static boolean checkEmpty(String length, String circle_length) {
        return !TextUtils.isEmpty(length) || !TextUtils.isEmpty(circle_length);
    }

    /**
     * Opens a calendar dialog seeded from time's current text. On confirm it writes the chosen
     * date back into time as year-month-day joined with '-', calls callBack if one is given, and
     * closes. Empty text seeds the year, month, hour, minute and second fields from the current
     * time. Otherwise the text must begin with a yyyy-MM-dd date (at least three '-' parts before
     * the first space), which also sets the calendar's current date.
     */
    public static void showTimeSelector(Context context, final TextView time, final MyCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.alert_calender, null);
        builder.setView(view);
        final AlertDialog timeDialog = builder.create();
        final CalenderView calenderView = view.findViewById(R.id.dialog_calender);
        final EditText year_et = view.findViewById(R.id.dialog_year_edit);
        ImageView year_left = view.findViewById(R.id.dialog_year_left);
        ImageView year_right = view.findViewById(R.id.dialog_year_right);
        // The year and month fields are display-only (made non-focusable below). They are
        // rewritten from the calendar after each arrow click.
        year_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calenderView.onYearLeftClick();
                year_et.setText(calenderView.getSelectYear()+"");
            }
        });
        year_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calenderView.onYearRightClick();
                year_et.setText(calenderView.getSelectYear()+"");
            }
        });

        final EditText month_et = view.findViewById(R.id.dialog_month_edit);
        ImageView month_left = view.findViewById(R.id.dialog_month_left);
        ImageView month_right = view.findViewById(R.id.dialog_month_right);
        month_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onMonthLeftClick returns true, the year field is rewritten as well as the
                // month field; the right arrow does the same with onMonthRightClick.
                if(calenderView.onMonthLeftClick()) {
                    year_et.setText(calenderView.getSelectYear()+"");
                }
                month_et.setText(calenderView.getString(calenderView.getSelectMonth()));
            }
        });
        month_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calenderView.onMonthRightClick()) {
                    year_et.setText(calenderView.getSelectYear()+"");
                }
                month_et.setText(calenderView.getString(calenderView.getSelectMonth()));
            }
        });
        year_et.setFocusable(false);
        month_et.setFocusable(false);

        final EditText hour_et = view.findViewById(R.id.dialog_hour);
        final EditText minute_et = view.findViewById(R.id.dialog_minute);
        final EditText second_et = view.findViewById(R.id.dialog_second);

        if (TextUtils.isEmpty(time.getText())) {
            year_et.setText(new SimpleDateFormat("yyyy").format(new Date()));
            // Month text goes through calenderView.getString, the same conversion the confirm
            // handler uses for the month and day.
            month_et.setText(calenderView.getString(Integer.valueOf(new SimpleDateFormat("MM").format(new Date()))));
            hour_et.setText(new SimpleDateFormat("HH").format(new Date()));
            minute_et.setText(new SimpleDateFormat("mm").format(new Date()));
            second_et.setText("00");
        } else {
            String[] dateTime = time.getText().toString().split(" ");
            String date = dateTime[0];
            year_et.setText(date.split("-")[0]);
            month_et.setText(date.split("-")[1]);
            calenderView.setCurrentDate(Integer.valueOf(date.split("-")[0]),Integer.valueOf(date.split("-")[1]),Integer.valueOf(date.split("-")[2]));
        }

        TextView yes = view.findViewById(R.id.dialog_yes);
        TextView no = view.findViewById(R.id.dialog_no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result holds only the date. The text is written before callBack runs, so the
                // callback can read it.
                time.setText(calenderView.getSelectYear()+"-"+calenderView.getString(calenderView.getSelectMonth())+"-"+calenderView.getString(calenderView.getSelectDay()));
                if (callBack != null)
                    callBack.onMyCallBack();
                timeDialog.cancel();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.cancel();
            }
        });

        timeDialog.show();
    }

    /**
     * Called after showTimeSelector has written the confirmed date and before the dialog is
     * cancelled.
     */
    public interface MyCallBack{
        void onMyCallBack();
    }

    // Elapsed time between the two dates in hours, rounded to one decimal
    public static String getWorkTime(String chubing_time, String my_finish_time) {
        // Splits out days, hours and minutes and recombines them, which drops the seconds.
        // Example: 2 h 45 min 50 s gives day 0, hour 2, min 45, so 2 + 45/60 = 2.75, rounded
        // half-up to "2.8". An end before the start gives a negative result. The legacy
        // Date(String) constructor throws IllegalArgumentException for text it cannot parse.
        Date start = new Date(chubing_time);
        Date end = new Date(my_finish_time);
        long between = end.getTime() - start.getTime();
        long day = between / (24 * 60 * 60 * 1000);
        long hour = (between / (60 * 60 * 1000) - day * 24);
        long min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
        float hours = day * 24 + hour + min / 60.0f;
        BigDecimal b = new BigDecimal(hours);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }
}
