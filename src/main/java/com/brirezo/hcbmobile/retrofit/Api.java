/*
 * Declares the app's HTTP endpoints for Retrofit. Each method returns a cold RxJava Observable, so
 * no request is sent until something subscribes. The result is wrapped in Response, ResponsePage
 * or ResponseResult. Many methods put a caller-built string into one path segment of a shared
 * common endpoint (selectObject, selectListObject, selectString, update, delete, insert). For
 * those endpoints the declared return type alone decides which bean the same URL shape is parsed
 * into. Paged results go through ResponsePage, which BaseObserverPage unwraps; progress dialogs
 * come from ProgressObserver and ProgressObserverPage.
 */
package com.brirezo.hcbmobile.retrofit;

import com.brirezo.hcbmobile.Bean.KPIu6a21u677f;
import com.brirezo.hcbmobile.Bean.ResponseResult;
import com.brirezo.hcbmobile.Bean.TrackConfig;
import com.brirezo.hcbmobile.Bean.u4e8bu4ef6u63d0u9192Bean;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u5316u5de5u5e93Bean;
import com.brirezo.hcbmobile.Bean.u53c2u6570u76d1u63a7Bean;
import com.brirezo.hcbmobile.Bean.员工健康Bean;
import com.brirezo.hcbmobile.Bean.培训记录Bean;
import com.brirezo.hcbmobile.Bean.u5de5u827au6807u51c6bean;
import com.brirezo.hcbmobile.Bean.u5de5u8d44u8ba1u4ef6u4ef7u683cu8868;
import com.brirezo.hcbmobile.Bean.TestTemplateBean;
import com.brirezo.hcbmobile.Bean.u751fu4ea7u6570u636eu6a21u677fBean;
import com.brirezo.hcbmobile.Bean.u7528u6237;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu5de1u68c0u8bb0u5f55;
import com.brirezo.hcbmobile.Bean.u7ba1u7406u4f53u7cfbu6587u4ef6;
import com.brirezo.hcbmobile.Bean.u7cfbu7edfu4fe1u606fu8868;
import com.brirezo.hcbmobile.Bean.u8003u6838u8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u8ba1u4ef6Bean;
import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.Bean.u8bbeu5907u6863u6848Bean;
import com.brirezo.hcbmobile.Bean.u8fc7u78c5u5355Bean;
import com.brirezo.hcbmobile.Bean.u91c7u6837u4efbu52a1Bean;
import com.brirezo.hcbmobile.Bean.u98ceu9669u8bc6u522bBean;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation of this interface at runtime, so every method needs exactly
 * one HTTP method annotation. Paths that begin with a slash replace the base URL's path and keep
 * only its host. Plain path parameters are percent-encoded by Retrofit, while the two sgr methods
 * set encoded to true, so their string is inserted as given. getNewestApp is overloaded: with no
 * argument it calls the newest endpoint, and with a string it queries the common list endpoint
 * instead.
 */
public interface Api {

    /**
     * Unlike every other method here, this path has no leading slash, so it is resolved relative
     * to the base URL's own path. It sends a POST with no body, and the result is wrapped in
     * ResponseResult rather than Response, so the Response-based observers do not apply to it.
     */
    @POST("common/getConfig")
    Observable<ResponseResult<TrackConfig>> getConfig();


    /**
     * 查询最新版本应用
     */
    @GET("/hcbSetup/ydhcUpdateRecord/newest")
    Observable<Response<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean>> getNewestApp();

    /**
     * 查询最新版本应用
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u79fbu52a8u5316u6210u8f6fu4ef6u66f4u65b0u8bb0u5f55Bean>>> getNewestApp(@Path(value = "sql") String sql);

    /**
     * 通用查询字符串
     */
    @GET("/hcb/common/selectString/{sql}")
    Observable<Response<Object>> selectString(@Path(value = "sql") String sql);

    /**
     * 登录
     */
    @POST("/hcbbase/user/login")
    Observable<Response<u7528u6237Bean>> login(@Body u7528u6237Bean model);   //登录接口

    /**
     * 通用查询Json
     */
    @GET("/hcb/common/selectJson/{sql}/{type}")
    Observable<Response<String>> selectJson(@Path(value = "sql") String sql,@Path(value = "type") int type);

    /**
     * 工艺标准
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<u5de5u827au6807u51c6bean>> select工艺标准Object(@Path(value = "sql") String sql);

    /**
     * 参数监控
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<u53c2u6570u76d1u63a7Bean>> select参数监控Object(@Path(value = "sql") String sql);

    /**
     * 工艺标准
     */
    @GET("/hcb/common/selectObject/sgr/{sql}")
    Observable<Response<u5de5u827au6807u51c6bean>> select工艺标准ObjectOther(@Path(value = "sql",encoded = true) String sql);

    /**
     * KPI模板
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<KPIu6a21u677f>> selectKPI模板Object(@Path(value = "sql") String sql);

    /**
     * 查询TrackConfig
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<TrackConfig>> selectTrackConfig(@Path(value = "sql") String sql);

    /**
     * 比较看KPI
     */
    @GET("/hcbbase/kpirecord/all30/{ID}")
    Observable<Response<List<LinkedHashMap<String,Object>>>> selectAll30(@Path(value = "ID") String ID);

    /**
     * 通用查询对象
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<LinkedHashMap<String,Object>>> selectObject(@Path(value = "sql") String sql);

    /**
     * 上传文件
     */
    @POST("/hcb/common/uploadFile")
    Observable<Response<String>> uploadFile(@Body RequestBody map);

    /**
     * 采样任务查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u91c7u6837u4efbu52a1Bean>>> selectListObjectTask(@Path(value = "sql") String sql);

    /**
     * 检测模板查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<TestTemplateBean>>> selectListObjectJC(@Path(value = "sql") String sql);

    /**
     * 生产数据模板查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u751fu4ea7u6570u636eu6a21u677fBean>>> selectListObjectProduct(@Path(value = "sql") String sql);

    /**
     * 工艺标准查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u5de5u827au6807u51c6bean>>> selectListObjectjiankong(@Path(value = "sql") String sql);

    /**
     * 通用获取List
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<LinkedHashMap<String,Object>>>> selectListObject(@Path(value = "sql") String sql);

    /**
     * 参数监控查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u53c2u6570u76d1u63a7Bean>>> selectListObjectCanShu(@Path(value = "sql") String sql);

    /**
     * 参数监控查询列表
     */
    @GET("/hcb/common/selectListObject/sgr/{sql}")
    Observable<Response<List<u53c2u6570u76d1u63a7Bean>>> selectListObjectCanShuOther(@Path(value = "sql",encoded = true) String sql);

    /**
     * 通用查询对象
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<u5185u90e8u6c9fu901au8bb0u5f55Bean>> select内部沟通Object(@Path(value = "sql") String sql);


    /**
     * 通用查询list
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> selectListBean(@Path(value = "sql") String sql);

    /**
     * 按ID查询沟通记录list
     */
    @GET("/hcbperson/commurecord/selectAllByID/{ID}")
    Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> selectListCommonBean(@Path(value = "ID") Integer id);



    /**
     * 风险识别
     */
    @POST("/hcbbase/RiskIdentification/all")
    Observable<Response<List<u98ceu9669u8bc6u522bBean>>> selectListFengxian(@Body u98ceu9669u8bc6u522bBean model);

    /**
     * 查询新沟通记录
     */
    @POST("/hcbbase/alarm/all")
    Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> getAlarmAll(@Body u4e8bu4ef6u63d0u9192Bean model);

    /**
     * 新增沟通记录
     */
    @POST("/hcbbase/alarm/insert")
    Observable<Response<String>> insertAlarm(@Body u5185u90e8u6c9fu901au8bb0u5f55Bean model);

    /**
     * 更新新消息提醒
     */
    @POST("/hcbbase/alarm/update")
    Observable<Response<Integer>> updateAlarm(@Body u4e8bu4ef6u63d0u9192Bean model);

    /**
     * 查出过磅单
     */
    @POST("/hcbstorage/Weighbridge/all")
    Observable<Response<List<u8fc7u78c5u5355Bean>>> getWeighbridgeAll(@Body u8fc7u78c5u5355Bean model);


    /**
     * 查询最近接收人
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u7528u6237>>> selectList最近接收人用户(@Path(value = "sql") String sql);

    /**
     * 查询化工品出库
     */
    @POST("/hcbstorage/ChemicalOut/allNotPage")
    Observable<Response<List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean>>> getChemicalOutAllNotPage(@Body u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean model);


    /**
     * 获取过磅单今日批量发送
     */
    @POST("/hcbstorage/Weighbridge/selectTodayBulkSend")
    Observable<Response<List<u8fc7u78c5u5355Bean>>> selectTodayBulkSend(@Body u8fc7u78c5u5355Bean model);

    /**
     * 过磅单今日批量一键出库
     */
    @POST("/hcbstorage/Weighbridge/oneKeyOutTodayBulk")
    Observable<Response<Integer>> oneKeyOutTodayBulk(@Body List<u8fc7u78c5u5355Bean> list);

    /**
     * 新增化工品出库
     */
    @POST("/hcbstorage/ChemicalOut/insert")
    Observable<Response<Integer>> insertChemicalOut(@Body u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean model);

    /**
     * 删除化工品出库
     */
    @DELETE("/hcbstorage/ChemicalOut/delete/{ID}")
    Observable<Response<Integer>> deleteChemicalOut(@Path(value = "ID") Integer ID);


    /**
     * 一键出库
     */
    @POST("/hcbstorage/ChemicalOut/oneKeyOut")
    Observable<Response<Integer>> oneKeyOut(@Body List<u5316u5de5u54c1u51fau5e93u8bb0u5f55Bean> list);


    /**
     * 查询订阅通知 查询我的订阅 订阅总数信息
     */
    @POST("/hcbbase/subscribe/myNumber")
    Observable<Response<List<Map<String,Object>>>> selectHomeNumberAll(@Body u8ba2u9605u8bb0u5f55u8868Bean model);

    /**
     * 查询订阅通知 查询我的订阅 科技
     */
    @POST("/hcbbase/subscribe/technologyRecord")
    Observable<Response<List<Map<String,Object>>>> selectHomeNumberTechnology(@Body u8ba2u9605u8bb0u5f55u8868Bean model);

    /**
     * 查询订阅通知 查询我的订阅 KPI
     */
    @POST("/hcbbase/subscribe/kpiRecord")
    Observable<Response<List<Map<String,Object>>>> selectHomeNumberKpi(@Body u8ba2u9605u8bb0u5f55u8868Bean model);

    /**
     * 查询订阅通知 查询我的订阅 沟通记录
     */
    @POST("/hcbbase/subscribe/commuRecord")
    Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> selectHomeText(@Body u5185u90e8u6c9fu901au8bb0u5f55Bean model);


    /**
     * 查询订阅通知 查询我的订阅 查询表名
     */
    @POST("/hcbbase/subscribe/tableName")
    Observable<Response<List<u8ba2u9605u8bb0u5f55u8868Bean>>> selectHomeNumberType(@Body u8ba2u9605u8bb0u5f55u8868Bean model);

    /**
     * 查询订阅通知 查询我的订阅 我的沟通记录
     */
    @POST("/hcbbase/subscribe/myCommuRecord")
    Observable<Response<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>> selectHomeMyCommuRecord(@Body u5185u90e8u6c9fu901au8bb0u5f55Bean model);

    /**
     * 新增订阅
     */
    @POST("/hcbbase/subscribe/insert")
    Observable<Response<Integer>> insertSubscribe(@Body u8ba2u9605u8bb0u5f55u8868Bean model);

    /**
     * 删除订阅
     */
    @DELETE("/hcbbase/subscribe/delete/{ID}")
    Observable<Response<Integer>> deleteSubscribe(@Path(value = "ID") String ID);

    /**
     * 查询用户列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u7528u6237>>> getUserAll(@Path(value = "sql") String sql);


    /**
     * 获取存储架信息
     */
    @POST("/hcbstorage/ChemicalWarehouse/all")
    Observable<ResponsePage<List<u5316u5de5u5e93Bean>>> getChemicalWarehouseAll(@Body u5316u5de5u5e93Bean model);

    /**
     * 按ID更新完成日期
     */
    @POST("/hcbperson/commurecord/updateValuaProgressFinishDateByID/{ID}")
    Observable<Response<Boolean>> updateValuaProgressFinishDateByID(@Path(value = "ID") Integer ID);

    /**
     * 获取存储架信息
     */
    @POST("/hcbstorage/ChemicalWarehouse/allNotPage")
    Observable<Response<List<u5316u5de5u5e93Bean>>> getChemicalWarehouseAllNotPage(@Body u5316u5de5u5e93Bean model);

    /**
     * 保存考核记录
     */
    @POST("/HcbPerson/appraisalrecord/insert")
    Observable<Response<Integer>> insertAppraisalRecord(@Body u8003u6838u8bb0u5f55Bean model);

    //插入检测数据
    @POST("/hcbtech/runRecord/insertCheckData")
    Observable<Response<Integer>> insertCheckData(@Body List<TestTemplateBean> model);

    //插入工艺记录
    @POST("/hcbtech/runRecord/insertManualData")
    Observable<Response<Integer>> insertManualData(@Body List<u5de5u827au6807u51c6bean> model);

    //更新检测模板
    @POST("/hcbtech/detectionTemplate/update")
    Observable<Response<Integer>> UpdateJC(@Body TestTemplateBean model);

    //更新生产数据
    @POST("/hcbbase/productTemplate/update")
    Observable<Response<Integer>> UpdateProduct(@Body u751fu4ea7u6570u636eu6a21u677fBean model);

    //插入内部沟通
    @POST("/hcbperson/commurecord/insert")
    Observable<Response<u5185u90e8u6c9fu901au8bb0u5f55Bean>> insertCommurecord(@Body u5185u90e8u6c9fu901au8bb0u5f55Bean model);

    //更新内部沟通
    @POST("/hcbperson/commurecord/update")
    Observable<Response<Integer>> updateCommurecord(@Body u5185u90e8u6c9fu901au8bb0u5f55Bean model);

    //更新工艺标准
    @POST("/hcbtech/technologyStandard/update")
    Observable<Response<Integer>> updateTechnologyStandard(@Body u5de5u827au6807u51c6bean model);

    /**
     * Sends the same POST to the same path with the same body type as updateTechnologyStandard, so
     * either method can be used and the server sees identical requests.
     */
    @POST("/hcbtech/technologyStandard/update")
    Observable<Response<Integer>> technologyStandardUpdate(@Body u5de5u827au6807u51c6bean model);

    /**
     * 保存人员健康
     */
    @POST("/HcbPerson/PersonHealth/insert")
    Observable<Response<Integer>> PersonHealthInsert(@Body 员工健康Bean model);

    /**
     * 保存计件记录
     */
    @POST("/HcbPerson/WorkSalaryQuery/insert")
    Observable<Response<Integer>> insertJiJianRecord(@Body u8ba1u4ef6Bean model);

    /**
     * 通用更新
     */
    @GET("/hcb/common/update/{sql}")
    Observable<Response<Integer>> update(@Path(value = "sql") String sql);

    /**
     * 通用删除
     */
    @GET("/hcb/common/delete/{sql}")
    Observable<Response<Integer>> delete(@Path(value = "sql") String sql);

    /**
     * 通用插入
     */
    @GET("/hcb/common/insert/{sql}")
    Observable<Response<Integer>> insert(@Path(value = "sql") String sql);

    /**
     * 提交生产数据模板记录
     */
    @GET("/hcbbase/productTemplate/commitdata/{name}")
    Observable<Response<Integer>> UpdateProductRecord(@Path(value = "name") String name);

    /**
     * 插入管理体系检查
     */
    @POST("/hcbbase/MSInspectRecord/insert")
    Observable<Response<Integer>> MSInspectRecord(@Body u7ba1u7406u4f53u7cfbu5de1u68c0u8bb0u5f55 model);

    /**
     * 查询系统信息表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u7cfbu7edfu4fe1u606fu8868>>> selectList系统信息表(@Path(value = "sql") String sql);

    /**
     * 查询管理体系文件列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u7ba1u7406u4f53u7cfbu6587u4ef6>>> selectList管理体系文件(@Path(value = "sql") String sql);


    /**
     * 查询计件价格表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u5de5u8d44u8ba1u4ef6u4ef7u683cu8868>>> selectList工资计件价格表(@Path(value = "sql") String sql);

    /**
     * 查询list
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<u8bbeu5907u6863u6848Bean>>> selectList设备档案(@Path(value = "sql") String sql);


    /**
     * 查询list
     */
    @GET("/hcb/common/selectListString/{sql}")
    Observable<Response<List<Object>>> selectListString(@Path(value = "sql") String sql);

    /**
     * 查询管理体系文件
     */

    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<u7ba1u7406u4f53u7cfbu6587u4ef6>> select管理体系文件Object(@Path(value = "sql") String sql);


    /**
     * 插入培训记录
     */
    @POST("/HcbPerson/TrainingRecord/insert")
    Observable<Response<Integer>> TrainingRecordInsert(@Body 培训记录Bean model);

    /**
     * 更新已阅
     */
    @POST("/hcbperson/commurecord/setAllRead")
    Observable<Response<Boolean>> setAllRead(@Body u5185u90e8u6c9fu901au8bb0u5f55Bean model);

}
