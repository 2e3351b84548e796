package com.brirezo.hcbmobile.retrofit;

import com.brirezo.hcbmobile.Bean.KPI模板;
import com.brirezo.hcbmobile.Bean.ResponseResult;
import com.brirezo.hcbmobile.Bean.TrackConfig;
import com.brirezo.hcbmobile.Bean.事件提醒Bean;
import com.brirezo.hcbmobile.Bean.内部沟通记录Bean;
import com.brirezo.hcbmobile.Bean.化工品出库记录Bean;
import com.brirezo.hcbmobile.Bean.化工库Bean;
import com.brirezo.hcbmobile.Bean.参数监控Bean;
import com.brirezo.hcbmobile.Bean.员工健康Bean;
import com.brirezo.hcbmobile.Bean.培训记录Bean;
import com.brirezo.hcbmobile.Bean.工艺标准bean;
import com.brirezo.hcbmobile.Bean.工资计件价格表;
import com.brirezo.hcbmobile.Bean.检测模板;
import com.brirezo.hcbmobile.Bean.生产数据模板Bean;
import com.brirezo.hcbmobile.Bean.用户;
import com.brirezo.hcbmobile.Bean.用户Bean;
import com.brirezo.hcbmobile.Bean.移动化成软件更新记录Bean;
import com.brirezo.hcbmobile.Bean.管理体系巡检记录;
import com.brirezo.hcbmobile.Bean.管理体系文件;
import com.brirezo.hcbmobile.Bean.系统信息表;
import com.brirezo.hcbmobile.Bean.考核记录Bean;
import com.brirezo.hcbmobile.Bean.计件Bean;
import com.brirezo.hcbmobile.Bean.订阅记录表Bean;
import com.brirezo.hcbmobile.Bean.设备档案Bean;
import com.brirezo.hcbmobile.Bean.过磅单Bean;
import com.brirezo.hcbmobile.Bean.采样任务Bean;
import com.brirezo.hcbmobile.Bean.风险识别Bean;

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

public interface Api {

    @POST("common/getConfig")
    Observable<ResponseResult<TrackConfig>> getConfig();


    /**
     * 查询最新版本应用
     */
    @GET("/hcbSetup/ydhcUpdateRecord/newest")
    Observable<Response<移动化成软件更新记录Bean>> getNewestApp();

    /**
     * 查询最新版本应用
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<移动化成软件更新记录Bean>>> getNewestApp(@Path(value = "sql") String sql);

    /**
     * 通用查询字符串
     */
    @GET("/hcb/common/selectString/{sql}")
    Observable<Response<Object>> selectString(@Path(value = "sql") String sql);

    /**
     * 登录
     */
    @POST("/hcbbase/user/login")
    Observable<Response<用户Bean>> login(@Body 用户Bean model);   //登录接口

    /**
     * 通用查询Json
     */
    @GET("/hcb/common/selectJson/{sql}/{type}")
    Observable<Response<String>> selectJson(@Path(value = "sql") String sql,@Path(value = "type") int type);

    /**
     * 工艺标准
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<工艺标准bean>> select工艺标准Object(@Path(value = "sql") String sql);

    /**
     * 参数监控
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<参数监控Bean>> select参数监控Object(@Path(value = "sql") String sql);

    /**
     * 工艺标准
     */
    @GET("/hcb/common/selectObject/sgr/{sql}")
    Observable<Response<工艺标准bean>> select工艺标准ObjectOther(@Path(value = "sql",encoded = true) String sql);

    /**
     * KPI模板
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<KPI模板>> selectKPI模板Object(@Path(value = "sql") String sql);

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
    Observable<Response<List<采样任务Bean>>> selectListObjectTask(@Path(value = "sql") String sql);

    /**
     * 检测模板查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<检测模板>>> selectListObjectJC(@Path(value = "sql") String sql);

    /**
     * 生产数据模板查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<生产数据模板Bean>>> selectListObjectProduct(@Path(value = "sql") String sql);

    /**
     * 工艺标准查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<工艺标准bean>>> selectListObjectjiankong(@Path(value = "sql") String sql);

    /**
     * 通用获取List
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<LinkedHashMap<String,Object>>>> selectListObject(@Path(value = "sql") String sql);

    /**
     * 参数监控查询列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<参数监控Bean>>> selectListObjectCanSu(@Path(value = "sql") String sql);

    /**
     * 参数监控查询列表
     */
    @GET("/hcb/common/selectListObject/sgr/{sql}")
    Observable<Response<List<参数监控Bean>>> selectListObjectCanSuOther(@Path(value = "sql",encoded = true) String sql);

    /**
     * 通用查询对象
     */
    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<内部沟通记录Bean>> select内部沟通Object(@Path(value = "sql") String sql);


    /**
     * 通用查询list
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<内部沟通记录Bean>>> selectListBean(@Path(value = "sql") String sql);

    /**
     * 按ID查询沟通记录list
     */
    @GET("/hcbperson/commurecord/selectAllByID/{ID}")
    Observable<Response<List<内部沟通记录Bean>>> selectListCommonBean(@Path(value = "ID") Integer id);



    /**
     * 风险识别
     */
    @POST("/hcbbase/RiskIdentification/all")
    Observable<Response<List<风险识别Bean>>> selectListFengxian(@Body 风险识别Bean model);

    /**
     * 查询新沟通记录
     */
    @POST("/hcbbase/alarm/all")
    Observable<Response<List<内部沟通记录Bean>>> getAlarmAll(@Body 事件提醒Bean model);

    /**
     * 新增沟通记录
     */
    @POST("/hcbbase/alarm/insert")
    Observable<Response<String>> insertAlarm(@Body 内部沟通记录Bean model);

    /**
     * 更新新消息提醒
     */
    @POST("/hcbbase/alarm/update")
    Observable<Response<Integer>> updateAlarm(@Body 事件提醒Bean model);

    /**
     * 查出过磅单
     */
    @POST("/hcbstorage/Weighbridge/all")
    Observable<Response<List<过磅单Bean>>> getWeighbridgeAll(@Body 过磅单Bean model);


    /**
     * 查询最近接收人
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<用户>>> selectList最近接收人用户(@Path(value = "sql") String sql);

    /**
     * 查询化工品出库
     */
    @POST("/hcbstorage/ChemicalOut/allNotPage")
    Observable<Response<List<化工品出库记录Bean>>> getChemicalOutAllNotPage(@Body 化工品出库记录Bean model);


    /**
     * 获取过磅单今日批量发送
     */
    @POST("/hcbstorage/Weighbridge/selectTodayBulkSend")
    Observable<Response<List<过磅单Bean>>> selectTodayBulkSend(@Body 过磅单Bean model);

    /**
     * 过磅单今日批量一键出库
     */
    @POST("/hcbstorage/Weighbridge/oneKeyOutTodayBulk")
    Observable<Response<Integer>> oneKeyOutTodayBulk(@Body List<过磅单Bean> list);

    /**
     * 新增化工品出库
     */
    @POST("/hcbstorage/ChemicalOut/insert")
    Observable<Response<Integer>> insertChemicalOut(@Body 化工品出库记录Bean model);

    /**
     * 删除化工品出库
     */
    @DELETE("/hcbstorage/ChemicalOut/delete/{ID}")
    Observable<Response<Integer>> deleteChemicalOut(@Path(value = "ID") Integer ID);


    /**
     * 一键出库
     */
    @POST("/hcbstorage/ChemicalOut/oneKeyOut")
    Observable<Response<Integer>> oneKeyOut(@Body List<化工品出库记录Bean> list);


    /**
     * 查询订阅通知 查询我的订阅 订阅总数信息
     */
    @POST("/hcbbase/subscribe/myNumber")
    Observable<Response<List<Map<String,Object>>>> selectHomeNumberAll(@Body 订阅记录表Bean model);

    /**
     * 查询订阅通知 查询我的订阅 科技
     */
    @POST("/hcbbase/subscribe/technologyRecord")
    Observable<Response<List<Map<String,Object>>>> selectHomeNumberTechnology(@Body 订阅记录表Bean model);

    /**
     * 查询订阅通知 查询我的订阅 KPI
     */
    @POST("/hcbbase/subscribe/kpiRecord")
    Observable<Response<List<Map<String,Object>>>> selectHomeNumberKpi(@Body 订阅记录表Bean model);

    /**
     * 查询订阅通知 查询我的订阅 沟通记录
     */
    @POST("/hcbbase/subscribe/commuRecord")
    Observable<Response<List<内部沟通记录Bean>>> selectHomeText(@Body 内部沟通记录Bean model);


    /**
     * 查询订阅通知 查询我的订阅 查询表名
     */
    @POST("/hcbbase/subscribe/tableName")
    Observable<Response<List<订阅记录表Bean>>> selectHomeNumberType(@Body 订阅记录表Bean model);

    /**
     * 查询订阅通知 查询我的订阅 我的沟通记录
     */
    @POST("/hcbbase/subscribe/myCommuRecord")
    Observable<Response<List<内部沟通记录Bean>>> selectHomeMyCommuRecord(@Body 内部沟通记录Bean model);

    /**
     * 新增订阅
     */
    @POST("/hcbbase/subscribe/insert")
    Observable<Response<Integer>> insertSubscribe(@Body 订阅记录表Bean model);

    /**
     * 删除订阅
     */
    @DELETE("/hcbbase/subscribe/delete/{ID}")
    Observable<Response<Integer>> deleteSubscribe(@Path(value = "ID") String ID);

    /**
     * 查询用户列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<用户>>> getUserAll(@Path(value = "sql") String sql);


    /**
     * 获取存储架信息
     */
    @POST("/hcbstorage/ChemicalWarehouse/all")
    Observable<ResponsePage<List<化工库Bean>>> getChemicalWarehouseAll(@Body 化工库Bean model);

    /**
     * 按ID更新完成日期
     */
    @POST("/hcbperson/commurecord/updateValuaProgressFinishDateByID/{ID}")
    Observable<Response<Boolean>> updateValuaProgressFinishDateByID(@Path(value = "ID") Integer ID);

    /**
     * 获取存储架信息
     */
    @POST("/hcbstorage/ChemicalWarehouse/allNotPage")
    Observable<Response<List<化工库Bean>>> getChemicalWarehouseAllNotPage(@Body 化工库Bean model);

    /**
     * 保存考核记录
     */
    @POST("/HcbPerson/appraisalrecord/insert")
    Observable<Response<Integer>> insertAppraisalRecord(@Body 考核记录Bean model);

    //插入检测数据
    @POST("/hcbtech/runRecord/insertCheckData")
    Observable<Response<Integer>> insertCheckData(@Body List<检测模板> model);

    //插入工艺记录
    @POST("/hcbtech/runRecord/insertManualData")
    Observable<Response<Integer>> insertManualData(@Body List<工艺标准bean> model);

    //更新检测模板
    @POST("/hcbtech/detectionTemplate/update")
    Observable<Response<Integer>> UpdateJC(@Body 检测模板 model);

    //更新生产数据
    @POST("/hcbbase/productTemplate/update")
    Observable<Response<Integer>> UpdateProduct(@Body 生产数据模板Bean model);

    //插入内部沟通
    @POST("/hcbperson/commurecord/insert")
    Observable<Response<内部沟通记录Bean>> insertCommurecord(@Body 内部沟通记录Bean model);

    //更新内部沟通
    @POST("/hcbperson/commurecord/update")
    Observable<Response<Integer>> updateCommurecord(@Body 内部沟通记录Bean model);

    //更新工艺标准
    @POST("/hcbtech/technologyStandard/update")
    Observable<Response<Integer>> updateTechnologyStandard(@Body 工艺标准bean model);

    @POST("/hcbtech/technologyStandard/update")
    Observable<Response<Integer>> technologyStandardUpdate(@Body 工艺标准bean model);

    /**
     * 保存人员健康
     */
    @POST("/HcbPerson/PersonHealth/insert")
    Observable<Response<Integer>> PersonHealthInsert(@Body 员工健康Bean model);

    /**
     * 保存计件记录
     */
    @POST("/HcbPerson/WorkSalaryQuery/insert")
    Observable<Response<Integer>> insertJiJIanRecord(@Body 计件Bean model);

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
    Observable<Response<Integer>> UpdateProductRecord(@Path(value = "name") String sql);

    /**
     * 插入管理体系检查
     */
    @POST("/hcbbase/MSInspectRecord/insert")
    Observable<Response<Integer>> MSInspectRecord(@Body 管理体系巡检记录 model);

    /**
     * 查询系统信息表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<系统信息表>>> selectList系统信息表(@Path(value = "sql") String sql);

    /**
     * 查询管理体系文件列表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<管理体系文件>>> selectList管理体系文件(@Path(value = "sql") String sql);


    /**
     * 查询计件价格表
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<工资计件价格表>>> selectList工资计件价格表(@Path(value = "sql") String sql);

    /**
     * 查询list
     */
    @GET("/hcb/common/selectListObject/{sql}")
    Observable<Response<List<设备档案Bean>>> selectListObjectnew(@Path(value = "sql") String sql);


    /**
     * 查询list
     */
    @GET("/hcb/common/selectListString/{sql}")
    Observable<Response<List<Object>>> selectListString(@Path(value = "sql") String sql);

    /**
     * 查询管理体系文件
     */

    @GET("/hcb/common/selectObject/{sql}")
    Observable<Response<管理体系文件>> select管理体系文件Object(@Path(value = "sql") String sql);


    /**
     * 插入培训记录
     */
    @POST("/HcbPerson/TrainingRecord/insert")
    Observable<Response<Integer>> TrainingRecordInsert(@Body 培训记录Bean model);

    /**
     * 更新已阅
     */
    @POST("/hcbperson/commurecord/setAllRead")
    Observable<Response<Boolean>> setAllRead(@Body 内部沟通记录Bean model);

}
