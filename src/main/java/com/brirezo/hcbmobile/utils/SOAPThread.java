/*
 * Runs one SOAP 1.2 request per instance on its own thread and reports the outcome in two ways.
 * returnobj and soapflag are polled by callWebService, and an optional Handler gets a Message
 * whose what is PubConst.SUCCESS or FAIL. The constructor picks the endpoint from
 * NetSDKApplication.is外网. run builds the request from the parameter map, posts it with a 30 s
 * timeout and stores the response. Failures are turned into a text message instead of being
 * thrown.
 */
package com.brirezo.hcbmobile.utils;

import android.accounts.NetworkErrorException;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.netsdk.NetSDKApplication;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SOAPThread extends Thread {

    //内网、外网地址都由 res/values/strings.xml 的 server_host 得出
    private static String url_nei = "http://" + NetSDKApplication.getInstance().getString(R.string.server_host) + ":9090/ExModule/HcbProductData/WebServices/hcbWholeSearch.asmx";
    private static String url_wai = "http://" + NetSDKApplication.getInstance().getString(R.string.server_host) + ":9090/ExModule/HcbProductData/WebServices/hcbWholeSearch.asmx";
    /**
     * Static and reassigned by every constructor, so run uses whichever endpoint the most recently
     * constructed instance chose.
     */
    private static String url = url_nei;

    private static String NameSpace = "http://hcbWebService.org/";

    private String method = null;

    private Map<String, Object> param = null;

    private Object returnobj = null;

    private Handler handler = null;

    private boolean soapflag = false;

    public SOAPThread(String methodString, Map<String, Object> paramMap, Handler mHandler) {
        this.method = methodString;
        this.param = paramMap;
        this.handler = mHandler;

        if (NetSDKApplication.is外网) {
            url = url_wai;
        } else {
            url = url_nei;
        }
    }

    @Override
    public void run() {
        String SOAP_ACTION = NameSpace + method;
        Message msg = new Message();
        try {
            SoapObject request = new SoapObject(NameSpace, method);
            if (null != param) {
                for (String key : param.keySet()) {
                    request.addProperty(key, param.get(key).toString());
                }
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.bodyOut = request;
            envelope.dotNet = true;
            HttpTransportSE transport = new HttpTransportSE(url,30000);
            transport.debug = true;
            transport.call(SOAP_ACTION, envelope);

            returnobj = envelope.getResponse();
            soapflag = true;
            msg.what = PubConst.SUCCESS;
            msg.obj = returnobj;
            if (handler != null) {
                handler.sendMessage(msg);
            }

        } catch (Exception e) {
            // Network-unreachable and timeout exceptions get fixed messages. Any other exception
            // sends its own message, or "null" when it has none. soapflag is set here too, so a
            // polling caller stops waiting while returnobj stays null.
            msg.what = PubConst.FAIL;
            if (e instanceof NetworkErrorException
                    || e instanceof UnknownHostException
                    || e instanceof ConnectException) {
                msg.obj = "请检查网络连接";
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            } else if (e instanceof SocketTimeoutException
                    || e instanceof InterruptedIOException
                    || e instanceof TimeoutException) {
                msg.obj = "连接超时,请检查网络连接";
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            } else {
                msg.obj = e.getMessage() + "";
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
            soapflag = true;
            Log.e("SOAPThreadError",e.getMessage()+"");
        }
    }

    public Object getReturnobj() {
        return returnobj;
    }

    public boolean isSoapflag() {
        return soapflag;
    }

}
