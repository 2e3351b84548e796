-- Stand-in for the company databases behind 移动化成: small seed data covering every job of issues 2-8.
-- Dates that must be "today" are relative (CURRENT_DATE / LOCALTIMESTAMP), so the seed works on any day.
-- All users' password is '123'. Main test user: 1001 张三 (技术科, 权限 2000).

-- ============================================================ people
INSERT INTO HcbBase.用户 (工号, 密码, 姓名, 部门, 部门代码, 权限, 从属, 从属工号) VALUES
 ('1000', '123', '赵六', '办公室', 'BGS', 900, '', ''),
 ('1001', '123', '张三', '技术科', 'JSK', 2000, '赵六', '1000'),
 ('1002', '123', '李四', '技术科', 'JSK', 500, '张三', '1001'),
 ('1003', '123', '王五', '仓储科', 'CCK', 500, '赵六', '1000'),
 ('1004', '123', '孙七', '化成一车间', 'HC1', 60, '张三', '1001');

-- 1001..1003 never have a birthday / work anniversary today; 1004 has both (30 years old, 5 years in the company)
INSERT INTO HcbPerson.员工档案 (员工编号, 姓名, 性别, 部门, 班组, 职务, 工种, 目前状态, 主岗位, 辅岗位, 出生日期, 进厂日期, 电话) VALUES
 ('1000', '赵六', '男', '办公室', '常白班', '主任', '管理', '上岗', 20, NULL, DATEADD(DAY, 120, DATEADD(YEAR, -50, CAST(CURRENT_DATE AS DATETIME))), DATEADD(DAY, 60, DATEADD(YEAR, -20, CAST(CURRENT_DATE AS DATETIME))), '13800000000'),
 ('1001', '张三', '男', '技术科', '甲班', '工艺员', '化成工艺', '上岗', 11, 12, DATEADD(DAY, 100, DATEADD(YEAR, -35, CAST(CURRENT_DATE AS DATETIME))), DATEADD(DAY, 50, DATEADD(YEAR, -10, CAST(CURRENT_DATE AS DATETIME))), '13800000001'),
 ('1002', '李四', '男', '技术科', '甲班', '技术员', '化验', '上岗', 12, NULL, DATEADD(DAY, 150, DATEADD(YEAR, -28, CAST(CURRENT_DATE AS DATETIME))), DATEADD(DAY, 40, DATEADD(YEAR, -3, CAST(CURRENT_DATE AS DATETIME))), '13800000002'),
 ('1003', '王五', '男', '仓储科', '乙班', '保管员', '仓储', '上岗', 30, NULL, DATEADD(DAY, 200, DATEADD(YEAR, -40, CAST(CURRENT_DATE AS DATETIME))), DATEADD(DAY, 80, DATEADD(YEAR, -8, CAST(CURRENT_DATE AS DATETIME))), '13800000003'),
 ('1004', '孙七', '女', '化成一车间', '甲班', '班长', '化成操作', '上岗', 40, NULL, DATEADD(YEAR, -30, CAST(CURRENT_DATE AS DATETIME)), DATEADD(YEAR, -5, CAST(CURRENT_DATE AS DATETIME)), '13800000004'),
 ('1005', '周八', '男', '化成一车间', '乙班', '操作工', '化成操作', '试用', 40, NULL, '1998-02-10 00:00:00', '2024-01-02 00:00:00', NULL),
 ('1006', '吴九', '男', '仓储科', '乙班', '叉车工', '仓储', '离职', 30, NULL, '1985-07-07 00:00:00', '2010-03-01 00:00:00', NULL),
 ('1007', '郑十', '女', '化成一车间', '甲班', '操作工', '化成操作', '实习', 40, NULL, '2003-09-09 00:00:00', '2024-07-01 00:00:00', NULL);

-- ============================================================ 系统信息表: IT304 = 内部沟通 categories, their children = titles
INSERT INTO HcbBase.系统信息表 (编号, 类别, 名称, 从属, 状态, 说明) VALUES
 ('IT304', '内部沟通', '内部沟通类别', 'IT3', '启用', '内部沟通记录的类别'),
 ('IT30401', '内部沟通', '工作日志', 'IT304', '启用', NULL),
 ('IT30402', '内部沟通', '任务安排', 'IT304', '启用', NULL),
 ('IT30403', '内部沟通', '班组沟通', 'IT304', '启用', NULL),
 ('IT30404', '内部沟通', '通知公告', 'IT304', '启用', NULL),
 ('IT30405', '内部沟通', '会议纪要', 'IT304', '启用', NULL),
 ('IT30406', '内部沟通', '岗位培训', 'IT304', '启用', NULL),
 ('IT30407', '内部沟通', '合理化建议', 'IT304', '启用', NULL),
 ('IT30408', '内部沟通', '安环隐患', 'IT304', '启用', NULL),
 ('IT30409', '内部沟通', '外出申请', 'IT304', '启用', NULL),
 ('IT30410', '内部沟通', '故障报修', 'IT304', '启用', NULL),
 ('IT3040101', '标题', '日报', 'IT30401', '启用', NULL),
 ('IT3040102', '标题', '周报', 'IT30401', '启用', NULL),
 ('IT3040201', '标题', '设备检修任务', 'IT30402', '启用', NULL),
 ('IT3040202', '标题', '工艺改进任务', 'IT30402', '启用', NULL),
 ('IT3040301', '标题', '生产安排', 'IT30403', '启用', NULL),
 ('IT3040302', '标题', '实况摘要', 'IT30403', '启用', NULL),
 ('IT3040401', '标题', '停电通知', 'IT30404', '启用', NULL),
 ('IT3040501', '标题', '周例会', 'IT30405', '启用', NULL),
 ('IT3040701', '标题', '节能降耗', 'IT30407', '启用', NULL),
 ('IT3041001', '标题', '设备故障', 'IT30410', '启用', NULL);

-- 计件价格: 1001 has 主岗位 11 and 辅岗位 12 -> IDNO 1 and 2 (数据来源 内部沟通记录); IDNO 3 is another source
INSERT INTO HcbPerson.工资_计件价格表 (IDNO, 部门, 业务, 规格, 等级, 类别, 单价, 设定人, 设定时间, 状态, 岗位, 岗位ID, 额度上限, 数据来源) VALUES
 (1, '技术科', '工艺巡检', '日常', 'A', '技术', 5, '赵六', '2024-01-01 00:00:00', '启用', '11,13', 11, 800, '内部沟通记录'),
 (2, '技术科', '设备点检', '月度', 'A', '技术', 8, '赵六', '2024-01-01 00:00:00', '启用', '12', 12, 800, '内部沟通记录'),
 (3, '技术科', '化验计件', '常规', 'B', '化验', 2, '赵六', '2024-01-01 00:00:00', '启用', '11', 11, 500, '化验室'),
 (4, '化成一车间', '换槽', '20V', 'A', '生产', 15, '赵六', '2024-01-01 00:00:00', '启用', '40', 40, 800, '内部沟通记录');

-- ============================================================ 内部沟通记录 (posts, replies, tasks, groups, alarms)
INSERT INTO HcbPerson.内部沟通记录 (ID, 从属, 根ID, 标题, 类别, 内容, 部门, 工号, 姓名, 发布范围, 业务ID, 备注, 评论, 阅读, 点赞, 接收人, 接收人工号, 点赞列表, 阅读列表, 推送, 发布日期, 有效期, 接收日期, 开工日期, 完工日期, 页面, 进度, 价值, 附件) VALUES
 -- 1: 张三's work log today, one reply (11) with a reply of its own (12)
 (1, 0, '1', '日报', '工作日志', '今天完成了1号化成线巡检，工艺参数正常。', '技术科', '1001', '张三', '全部可阅', NULL, NULL, 1, 1, 0, '李四', '1002', '', '李四,', '否', DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 -- 2: a task (任务安排) 张三 -> 李四, value 10, with a sub-task (3) and a progress log worth 3 (4)
 (2, 0, '2', '设备检修任务', '任务安排', '检修1号化成线循环泵，更换机封。', '技术科', '1001', '张三', '接收人可阅', NULL, NULL, 2, 2, 0, '李四', '1002', '', '李四,张三,', '是', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 5, CAST(CURRENT_DATE AS DATETIME)), NULL, DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 2, CAST(CURRENT_DATE AS DATETIME)), NULL, 0.30, 10, NULL),
 (3, 2, '2', '拆卸循环泵', '任务安排', '先拆卸循环泵并检查叶轮。', '技术科', '1002', '李四', '接收人可阅', NULL, NULL, 0, 0, 0, '张三', '1001', '', '', '否', DATEADD(MINUTE, 10, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 3, CAST(CURRENT_DATE AS DATETIME)), NULL, CAST(CURRENT_DATE AS DATETIME), DATEADD(DAY, 1, CAST(CURRENT_DATE AS DATETIME)), NULL, 0.00, 4, NULL),
 (4, 2, '2', '完成拆卸', '工作日志', '循环泵已拆卸，机封磨损严重。', '技术科', '1002', '李四', '接收人可阅', NULL, NULL, 0, 1, 0, '张三', '1001', '', '张三,', '否', DATEADD(MINUTE, 15, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 3, NULL),
 -- 5: a 班组沟通 group of 张三 (members 李四, 孙七) with a 生产安排 (6) and a 实况摘要 (7)
 (5, 0, '5', '化成一班组', '班组沟通', '化成一班组日常沟通。', '技术科', '1001', '张三', '接收人可阅', NULL, NULL, 2, 3, 0, '李四,孙七', '1002,1004', '', '张三,', '否', DATEADD(DAY, -2, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 30, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, 1, NULL),
 (6, 5, '5', '生产安排', '班组沟通', '今日白班生产20V化成箔，注意控制槽液温度。', '技术科', '1001', '张三', '接收人可阅', NULL, NULL, 0, 0, 0, '李四,孙七', '1002,1004', '', '', '否', DATEADD(MINUTE, 20, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 1, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, 1, NULL),
 (7, 5, '5', '实况摘要', '班组沟通', '3号槽运行正常，电流稳定。', '技术科', '1002', '李四', '接收人可阅', NULL, NULL, 0, 0, 0, '张三,孙七', '1001,1004', '', '', '否', DATEADD(MINUTE, 25, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 -- 8: a 工艺参数 alarm: reading HcbTech..运行记录 ID 3 of 工艺标准 ID 1 (根ID)
 (8, 0, '1', '运行记录', '异常分析', '1号化成线-化成槽1-pH 数值7.2，超差(高)', 'HcbTech', '1002', '李四', '接收人可阅', '3', NULL, 0, 0, 0, '张三', '1001', '', '', '是', DATEADD(MINUTE, 30, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, '工艺参数', NULL, 1, NULL),
 -- 9: a KPI alarm: KPI记录/KPI模板 指标ID 'KPI001'
 (9, 0, '9', 'KPI异常', 'KPI异常', '化成箔合格率低于目标值98%', 'HcbBase', '1000', '赵六', '接收人可阅', 'KPI001', NULL, 0, 0, 0, '张三', '1001', '', '', '是', DATEADD(MINUTE, 35, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, '工艺参数', NULL, 1, NULL),
 -- 10: a notice of 赵六 to everybody
 (10, 0, '10', '停电通知', '通知公告', '本周六8:00-12:00厂区计划停电检修。', '办公室', '1000', '赵六', '全部可阅', NULL, NULL, 0, 0, 0, '张三,李四,王五', '1001,1002,1003', '', '', '是', DATEADD(MINUTE, 40, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 7, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, 1, NULL),
 (11, 1, '1', '评论', '评论', '收到，辛苦了。', '技术科', '1002', '李四', '接收人可阅', NULL, NULL, 1, 0, 0, '张三', '1001', '', '', '否', DATEADD(MINUTE, 45, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 (12, 11, '1', '评论', '评论', '谢谢！', '技术科', '1001', '张三', '接收人可阅', NULL, NULL, 0, 0, 0, '李四', '1002', '', '', '否', DATEADD(MINUTE, 50, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 -- 13: a 交接班 group of 张三 with 李四; 14 is its latest reply
 (13, 0, '13', '甲班交接班', '交接班', '甲乙班交接班记录。', '技术科', '1001', '张三', '接收人可阅', NULL, NULL, 1, 0, 0, '李四', '1002', '', '', '否', DATEADD(DAY, -3, CAST(CURRENT_DATE AS DATETIME)), DATEADD(DAY, 30, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, 1, NULL),
 (14, 13, '13', '交接班', '交接班', '1号线设备正常，交班。', '技术科', '1002', '李四', '接收人可阅', NULL, NULL, 0, 0, 0, '张三', '1001', '', '', '否', DATEADD(MINUTE, 55, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 -- 15: an older post of 李四 (10 days ago); 16: 张三's own post of 2 days ago (not editable any more)
 (15, 0, '15', '周报', '工作日志', '本周完成化成液配制3次。', '技术科', '1002', '李四', '全部可阅', NULL, NULL, 0, 2, 1, '张三', '1001', '张三,', '张三,赵六,', '否', DATEADD(DAY, -10, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 (16, 0, '16', '日报', '工作日志', '前天的巡检记录。', '技术科', '1001', '张三', '上级可阅', NULL, NULL, 0, 0, 0, '赵六', '1000', '', '', '否', DATEADD(DAY, -2, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 1, NULL),
 -- 17: a 合理化建议 of 李四 today (likes in 关注的人详情 write an appraisal row)
 (17, 0, '17', '节能降耗', '合理化建议', '建议化成槽加装保温层，降低能耗。', '技术科', '1002', '李四', '全部可阅', NULL, NULL, 0, 0, 0, '张三', '1001', '', '', '否', DATEADD(MINUTE, 60, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL, NULL, NULL, NULL, NULL, 2, NULL);

-- 事件提醒: unread (接收时间 NULL) and read ones
INSERT INTO HcbBase.事件提醒 (ID, 类别, 从属, 发出源, 发出时间, 内容, 失效时间, 接收时间, 接收人, 接收人工号) VALUES
 (1, '通知公告', '0', '10', DATEADD(MINUTE, 40, CAST(CURRENT_DATE AS DATETIME)), '停电通知', DATEADD(DAY, 7, CAST(CURRENT_DATE AS DATETIME)), NULL, '张三', '1001'),
 (2, '任务安排', '0', '2', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), '设备检修任务', NULL, NULL, '李四', '1002'),
 (3, '异常分析', '0', '8', DATEADD(MINUTE, 30, CAST(CURRENT_DATE AS DATETIME)), '运行记录', NULL, NULL, '张三', '1001'),
 (4, '工作日志', '0', '1', DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME)), '日报', NULL, DATEADD(MINUTE, 6, CAST(CURRENT_DATE AS DATETIME)), '李四', '1002'),
 (5, '评论', '1', '11', DATEADD(MINUTE, 45, CAST(CURRENT_DATE AS DATETIME)), '评论', NULL, DATEADD(MINUTE, 46, CAST(CURRENT_DATE AS DATETIME)), '张三', '1001'),
 (6, '班组沟通', '5', '6', DATEADD(MINUTE, 20, CAST(CURRENT_DATE AS DATETIME)), '生产安排', NULL, NULL, '李四', '1002'),
 (7, '班组沟通', '5', '7', DATEADD(MINUTE, 25, CAST(CURRENT_DATE AS DATETIME)), '实况摘要', NULL, NULL, '张三', '1001');

-- ============================================================ 订阅记录表: roots (归属 0) per user and category, children = followed items
INSERT INTO HcbBase.订阅记录表 (ID, 工号, 姓名, 信息, 归属, 信息别名, 排序, 读写, 关注时间, 表名) VALUES
 (1, '1001', '张三', '内部沟通记录', 0, '关注的人', 1, '读', '2024-01-01 00:00:00', '内部沟通记录'),
 (2, '1001', '张三', '工艺标准', 0, '工艺标准', 2, '写', '2024-01-01 00:00:00', '工艺标准'),
 (3, '1001', '张三', '检测模板', 0, '检测模板', 3, '写', '2024-01-01 00:00:00', '检测模板'),
 (4, '1001', '张三', '生产数据模板', 0, '生产数据模板', 4, '写', '2024-01-01 00:00:00', '生产数据模板'),
 (5, '1001', '张三', 'KPI模板', 0, 'KPI', 5, '读', '2024-01-01 00:00:00', 'KPI模板'),
 (6, '1002', '李四', '内部沟通记录', 0, '关注的人', 1, '读', '2024-01-01 00:00:00', '内部沟通记录'),
 (11, '1001', '张三', '1002', 1, '李四', 1, '读', '2024-01-01 00:00:00', '内部沟通记录'),
 (12, '1001', '张三', '1000', 1, '赵六', 2, '读', '2024-01-01 00:00:00', '内部沟通记录'),
 (21, '1001', '张三', '2', 2, '1号化成线-化成槽1-温度', 1, '写', '2024-01-01 00:00:00', '工艺标准'),
 (22, '1001', '张三', '1', 2, '1号化成线-化成槽1-pH', 2, '读', '2024-01-01 00:00:00', '工艺标准'),
 (31, '1001', '张三', '1', 3, '化成液浓度', 1, '写', '2024-01-01 00:00:00', '检测模板'),
 (32, '1001', '张三', '2', 3, '磷酸含量', 2, '写', '2024-01-01 00:00:00', '检测模板'),
 (41, '1001', '张三', '1', 4, '1号线电表', 1, '写', '2024-01-01 00:00:00', '生产数据模板'),
 (51, '1001', '张三', 'KPI001', 5, '化成箔合格率', 1, '读', '2024-01-01 00:00:00', 'KPI模板'),
 (61, '1002', '李四', '1001', 6, '张三', 1, '读', '2024-01-01 00:00:00', '内部沟通记录');

-- ============================================================ devices, process standards, readings
-- 技术科 uses 1号/2号化成线 (位置 化成一车间, 使用人 张三); 腐蚀一车间 has 1号腐蚀线; 仓储科 a forklift; 4 is a sub-device
INSERT INTO HcbBase.设备档案 (编号, 系统, 名称, 位置, 类型, 从属, 归属, 使用部门, 部门, 使用人, 产品, 设计产能, 产能单位, 规格型号, 当前状态, 启用日期, 维保部门, 维保责任人, 维保周期, 输入者, 创建时间) VALUES
 (1, '1号化成线', '1号化成线', '化成一车间', '生产线', '', 0, '技术科', '化成一车间', '张三,李四', '化成箔', 5000, 'm2/天', 'HC-2000', '运行', '2019-05-01 00:00:00', '设备科', '李四', 30, '赵六', '2019-05-01 00:00:00'),
 (2, '2号化成线', '2号化成线', '化成一车间', '生产线', '', 0, '技术科', '化成一车间', '张三', '化成箔', 5000, 'm2/天', 'HC-2000', '运行', '2020-03-15 00:00:00', '设备科', '李四', 30, '赵六', '2020-03-15 00:00:00'),
 (3, '1号腐蚀线', '1号腐蚀线', '腐蚀一车间', '生产线', '', 0, '腐蚀一车间', '腐蚀一车间', '孙七', '腐蚀箔', 4000, 'm2/天', 'FS-1000', '停机', '2018-08-08 00:00:00', '设备科', '孙七', 30, '赵六', '2018-08-08 00:00:00'),
 (4, '1号化成线', '1号循环泵', '化成一车间', '泵', '1号化成线', 1, '技术科', '化成一车间', '张三', NULL, NULL, NULL, 'IHF50', '运行', '2019-05-01 00:00:00', '设备科', '李四', 90, '赵六', '2019-05-01 00:00:00'),
 (5, '叉车1号', '叉车1号', '仓储区', '叉车', '', 0, '仓储科', '仓储科', '王五', NULL, NULL, NULL, 'CPD30', '运行', '2021-06-01 00:00:00', '设备科', '王五', 180, '赵六', '2021-06-01 00:00:00');

-- 采样周期: one of the 工艺通知单参数修改 spinner's items (每班/每天/每周/每月)
INSERT INTO HcbTech.工艺标准 (ID, 工艺, 工序, 槽罐ID, 参数别名, 参数, 设备, 检测方式, 设定值, 下限, 上限, 设定者, 设定时间, 备注, 数据库, 数据表, 负责人, 说明, 采样周期, 排序) VALUES
 (1, '化成', '化成槽1', 'C1', NULL, 'pH', '1号化成线', '在线监控', 6.5, 0.5, 0.5, '张三', '2024-01-01 08:00:00', '在线pH计', 'HcbTech', '运行记录', '张三', NULL, '每班', '1'),
 (2, '化成', '化成槽1', 'C1', NULL, '温度', '1号化成线', '人工监控', 85, 3, 3, '张三', '2024-01-01 08:00:00', '手测温度', 'HcbTech', '运行记录', '张三', NULL, '每班', '2'),
 (3, '化成', '化成槽2', 'C2', '电导', '电导率', '1号化成线', '人工监控', 1200, 100, 100, '张三', '2024-01-01 08:00:00', NULL, 'HcbTech', '运行记录', '张三', NULL, '每天', '3'),
 (4, '化成', '化成槽1', 'C1', NULL, '温度', '2号化成线', '人工监控', 85, 3, 3, '张三', '2024-01-01 08:00:00', NULL, 'HcbTech', '运行记录', '张三', NULL, '每班', '1'),
 (5, '腐蚀', '腐蚀槽', 'F1', NULL, '盐酸浓度', '1号腐蚀线', '人工监控', 12, 1, 1, '孙七', '2024-01-01 08:00:00', NULL, 'HcbTech', '运行记录', '孙七', NULL, '每班', '1'),
 (6, '化成', '化成槽1', 'C1', NULL, 'pH', '2号化成线', '在线监控', 6.5, 0.5, 0.5, '张三', '2024-01-01 08:00:00', NULL, 'HcbTech', '运行记录', '张三', NULL, '每班', '2');

-- readings of 工艺标准 1 (pH; ID 3 = the 7.2 of alarm 8) and 2 (温度)
INSERT INTO HcbTech.运行记录 (ID, 参数ID, 采样时间, 数值, 备注, V结果, 超差, 登录人) VALUES
 (1, 1, DATEADD(HOUR, -30, LOCALTIMESTAMP), 6.4, NULL, 0.985, '合格', '李四'),
 (2, 1, DATEADD(HOUR, -26, LOCALTIMESTAMP), 6.6, NULL, 1.015, '合格', '李四'),
 (3, 1, DATEADD(HOUR, -22, LOCALTIMESTAMP), 7.2, NULL, 1.108, '高', '李四'),
 (4, 1, DATEADD(HOUR, -18, LOCALTIMESTAMP), 6.8, NULL, 1.046, '合格', '李四'),
 (5, 1, DATEADD(HOUR, -14, LOCALTIMESTAMP), 6.5, NULL, 1.0, '合格', '李四'),
 (6, 1, DATEADD(HOUR, -10, LOCALTIMESTAMP), 6.3, NULL, 0.969, '合格', '李四'),
 (7, 1, DATEADD(HOUR, -6, LOCALTIMESTAMP), 6.2, '更换pH电极后', 0.954, '合格', '李四'),
 (8, 1, DATEADD(HOUR, -2, LOCALTIMESTAMP), 6.5, NULL, 1.0, '合格', '李四'),
 (9, 2, DATEADD(HOUR, -28, LOCALTIMESTAMP), 84.5, NULL, 0.994, '合格', '张三'),
 (10, 2, DATEADD(HOUR, -20, LOCALTIMESTAMP), 86.0, NULL, 1.012, '合格', '张三'),
 (11, 2, DATEADD(HOUR, -12, LOCALTIMESTAMP), 89.5, NULL, 1.053, '高', '张三'),
 (12, 2, DATEADD(HOUR, -4, LOCALTIMESTAMP), 85.2, NULL, 1.002, '合格', '张三');

-- lab templates (the view HcbTech..View检测数据录入 shows them); 计算公式 as 定量观测Fragment evaluates it (X = 消耗数)
INSERT INTO HcbTech.检测模板 (ID, 设备, 工序, 工艺, 参数, 槽罐ID, 设定值, 上限, 下限, S1, S1浓度, V, V1, m, 计算公式, 设定者, 设定时间, 目标, 范围, 价格, 计件) VALUES
 (1, '1号化成线', '配液槽', '化成', '己二酸铵浓度', 'P1', 5.0, 0.5, 0.5, 'NaOH', 0.1, 10, 0, 0, 'S1*X*100/V', '张三', '2024-01-01 08:00:00', '5.0', 10, 2, 1),
 (2, '1号化成线', '配液槽', '化成', '磷酸含量', 'P1', 30, 3, 3, 'NaOH', 0.1, 20, 0.5, 10, '(X-V1)*S1*1000/V', '张三', '2024-01-01 08:00:00', '30', 10, 2, 1),
 (3, '2号化成线', '化成槽1', '化成', '电导率', 'C1', 1200, 100, 100, NULL, 0, 1, 0, 0, NULL, '张三', '2024-01-01 08:00:00', '1200', 10, 1, 1);

INSERT INTO HcbTech.检测记录 (ID, 模板ID, 设备, 工序, 工艺, 参数, 槽罐ID, 设定值, 上限, 下限, S1浓度, V, 计算公式, 消耗数, 结果, Result, 超差, 化验员, 工号, 采样时间) VALUES
 (1, 1, '1号化成线', '配液槽', '化成', '己二酸铵浓度', 'P1', 5.0, 0.5, 0.5, 0.1, 10, 'S1*X*100/V', 4.9, 4.9, 0.98, '合格', '李四', '1002', DATEADD(DAY, -2, LOCALTIMESTAMP)),
 (2, 1, '1号化成线', '配液槽', '化成', '己二酸铵浓度', 'P1', 5.0, 0.5, 0.5, 0.1, 10, 'S1*X*100/V', 5.2, 5.2, 1.04, '合格', '李四', '1002', DATEADD(DAY, -1, LOCALTIMESTAMP));

-- 取样记录: open tasks for 张三 (1, 2), one for 孙七 (3), one already handed in (4)
INSERT INTO HcbTech.取样记录 (ID, 样品名称, 备注, 参数ID, 部门, 责任人, 送样人, 工号, 状态, 任务时间, 送样时间) VALUES
 (1, '1号线化成液', '取样500ml', 2, '技术科', '张三,李四', NULL, NULL, '待送样', DATEADD(MINUTE, 30, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (2, '2号线化成液', '取样500ml', 4, '技术科', '张三', NULL, NULL, '待送样', DATEADD(MINUTE, 30, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (3, '腐蚀液', '取样200ml', 5, '腐蚀一车间', '孙七', NULL, NULL, '待送样', DATEADD(MINUTE, 30, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (4, '1号线化成液', '取样500ml', 2, '技术科', '张三', '张三', '1001', '已送样', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), DATEADD(HOUR, -20, CAST(CURRENT_DATE AS DATETIME)));

-- production templates: 1 and 3 are 累计值 meters with a last reading in HcbCost..生产数据
INSERT INTO HcbBase.生产数据模板 (ID, 部门, 设备, 分组, 类别, 名称, 规格, 单位, 换算, 输入数量, 数值类型, 数量, 单价, 周期, 次序, 设定者) VALUES
 (1, '技术科', '1号化成线', '能耗', '电', '1号线电表', '有功电量', 'kWh', 1, 12000, '累计值', 500, 0.65, '日', 1, '张三'),
 (2, '技术科', '1号化成线', '产量', '产品', '化成箔产量', '20V', 'm2', 1, 0, '当日值', 1500, 0, '日', 2, '张三'),
 (3, '技术科', '2号化成线', '能耗', '电', '2号线电表', '有功电量', 'kWh', 1, 8000, '累计值', 300, 0.65, '日', 1, '张三');

INSERT INTO HcbCost.生产数据 (ID, 模板ID, 部门, 设备, 名称, 规格, 单位, 单价, 数量, 输入数量, 日期, 输入者, 输入时间) VALUES
 (1, 1, '技术科', '1号化成线', '1号线电表', '有功电量', 'kWh', 0.65, 450, 11500, DATEADD(DAY, -2, LOCALTIMESTAMP), '张三', DATEADD(DAY, -2, LOCALTIMESTAMP)),
 (2, 1, '技术科', '1号化成线', '1号线电表', '有功电量', 'kWh', 0.65, 500, 12000, DATEADD(DAY, -1, LOCALTIMESTAMP), '张三', DATEADD(DAY, -1, LOCALTIMESTAMP)),
 (3, 2, '技术科', '1号化成线', '化成箔产量', '20V', 'm2', 0, 1500, 0, DATEADD(DAY, -1, LOCALTIMESTAMP), '张三', DATEADD(DAY, -1, LOCALTIMESTAMP)),
 (4, 3, '技术科', '2号化成线', '2号线电表', '有功电量', 'kWh', 0.65, 300, 8000, DATEADD(DAY, -1, LOCALTIMESTAMP), '张三', DATEADD(DAY, -1, LOCALTIMESTAMP));

-- KPI 'KPI001' (化成箔合格率): template + 10 daily results (target 98)
INSERT INTO HcbBase.KPI模板 (ID, 从属, 日期, 设定者, 考核标的, 考核对象, 统计函数, 指标名称, 考核分, 责任人, 奖惩标准, 目标, 结果, 统计周期, 考核方式, 设定日期, 计算方法, 备注, 全称, 状态) VALUES
 ('KPI001', '技术科', '2024-01-01', '赵六', '化成箔', '技术科', 'AVG', '合格率', '5', '张三', '低于目标扣1分', '98', '97.5', '日', '自动', '2024-01-01', '合格数/总数*100', NULL, '化成箔合格率', '启用'),
 ('KPI002', '仓储科', '2024-01-01', '赵六', '发货', '仓储科', 'SUM', '及时率', '3', '王五', '低于目标扣1分', '99', '100', '月', '自动', '2024-01-01', '及时数/总数*100', NULL, '发货及时率', '启用');

INSERT INTO HcbBase.KPI记录 (ID, 指标ID, 日期, 结果, 目标, 原因分析, 分析人, 分析时间) VALUES
 (1, 'KPI001', DATEADD(DAY, -10, CAST(CURRENT_DATE AS DATETIME)), 98.5, 98, NULL, NULL, NULL),
 (2, 'KPI001', DATEADD(DAY, -9, CAST(CURRENT_DATE AS DATETIME)), 98.2, 98, NULL, NULL, NULL),
 (3, 'KPI001', DATEADD(DAY, -8, CAST(CURRENT_DATE AS DATETIME)), 97.1, 98, '来料批次波动', '张三', DATEADD(DAY, -7, CAST(CURRENT_DATE AS DATETIME))),
 (4, 'KPI001', DATEADD(DAY, -7, CAST(CURRENT_DATE AS DATETIME)), 98.8, 98, NULL, NULL, NULL),
 (5, 'KPI001', DATEADD(DAY, -6, CAST(CURRENT_DATE AS DATETIME)), 99.0, 98, NULL, NULL, NULL),
 (6, 'KPI001', DATEADD(DAY, -5, CAST(CURRENT_DATE AS DATETIME)), 98.1, 98, NULL, NULL, NULL),
 (7, 'KPI001', DATEADD(DAY, -4, CAST(CURRENT_DATE AS DATETIME)), 96.9, 98, NULL, NULL, NULL),
 (8, 'KPI001', DATEADD(DAY, -3, CAST(CURRENT_DATE AS DATETIME)), 98.4, 98, NULL, NULL, NULL),
 (9, 'KPI001', DATEADD(DAY, -2, CAST(CURRENT_DATE AS DATETIME)), 98.6, 98, NULL, NULL, NULL),
 (10, 'KPI001', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), 97.5, 98, NULL, NULL, NULL),
 (11, 'KPI002', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), 100, 99, NULL, NULL, NULL);

-- ============================================================ HR, safety, training
INSERT INTO HcbPerson.培训计划 (计划编号, 部门, 类型, 主题, 对象, 目的, 内容, 培训方式, 验证方式, 日期, 课时, 讲师, 备注, 拟制, 审核, 批准, 输入日期, 培训资料) VALUES
 (101, '技术科', '岗位培训', '化成工艺培训', '化成车间操作工', '掌握化成工艺参数控制要点', '化成原理、工艺参数、异常处理', '授课', '笔试', CAST(CURRENT_DATE AS DATETIME), 2, '张三', NULL, '张三', '赵六', '赵六', DATEADD(DAY, -7, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (102, '安环科', '安全培训', '危化品安全培训', '全体员工', '提高危化品安全意识', '危化品储存、使用与应急处置', '授课+演练', '现场考核', DATEADD(DAY, -14, CAST(CURRENT_DATE AS DATETIME)), 3, '赵六', NULL, '赵六', '赵六', '赵六', DATEADD(DAY, -20, CAST(CURRENT_DATE AS DATETIME)), NULL);

INSERT INTO HcbPerson.培训记录 (记录编号, 计划编号, 部门, 姓名, 工号, 签到时间, 内容, 考试成绩, 输入者, 输入日期, 类别, 主题) VALUES
 (1, 102, '技术科', '李四', '1002', DATEADD(DAY, -14, CAST(CURRENT_DATE AS DATETIME)), '学习了危化品储存要求和应急处置流程，收获很大。', 92, '李四', DATEADD(DAY, -14, CAST(CURRENT_DATE AS DATETIME)), '安全培训', '危化品安全培训');

-- 员工健康 of 张三: two rows this month (1st of the month and today), one last month
INSERT INTO HcbPerson.员工健康 (ID, 员工编号, 姓名, 部门, 身高, 体重, 心率, 血压H, 血压L, 血糖, 体温, 左眼视力, 右眼视力, 左耳听力, 右耳听力, 体检摘要, 录入人, 录入时间, 检查日期) VALUES
 (1, '1001', '张三', '技术科', 175, 70, 72, 120, 80, 5.2, 36.5, 5.0, 5.0, 20, 20, '正常', '张三', DATEADD(HOUR, 8, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CAST(CURRENT_DATE AS DATETIME))), DATEADD(HOUR, 8, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CAST(CURRENT_DATE AS DATETIME)))),
 (2, '1001', '张三', '技术科', 175, 70.5, 75, 125, 82, 5.4, 36.8, NULL, NULL, NULL, NULL, NULL, '张三', DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME)), DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME))),
 (3, '1001', '张三', '技术科', 175, 71, 70, 118, 78, 5.0, 36.6, NULL, NULL, NULL, NULL, NULL, '张三', DATEADD(MONTH, -1, CAST(CURRENT_DATE AS DATETIME)), DATEADD(MONTH, -1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CAST(CURRENT_DATE AS DATETIME)))),
 (4, '1002', '李四', '技术科', 170, 65, 68, 115, 75, 4.9, 36.4, NULL, NULL, NULL, NULL, NULL, '李四', DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME)), DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME)));

-- 管理体系文件 4 is company-wide: no 部门 / 责任人 (the inspector has to choose them)
INSERT INTO HcbBase.管理体系文件 (ID, 部门, 责任人, 体系名称, 文件名称, 内容, 二维码) VALUES
 (1, '技术科', '张三', 'ISO9001', '工艺文件控制程序', '4.2.3 文件控制：工艺文件须经审批后发放。', 'MS-0001'),
 (2, '安环科', '赵六', 'ISO14001', '废水排放管理规定', '总排口废水须每日监测并记录。', 'MS-0002'),
 (3, '仓储科', '王五', 'ISO45001', '危化品仓库管理规定', '危化品须分区存放，双人双锁。', 'MS-0003'),
 (4, '', '', 'ISO9001', '质量手册', '质量方针和质量目标适用于全公司。', 'MS-0004');

INSERT INTO HcbBase.风险识别表 (ID, 部门, 设备, 事件, 影响, 知会范围, 可能性L, 频次E, 后果C, 风险值D, 风险等级, 控制措施, 输入者, 输入日期, 风险类型) VALUES
 (1, '技术科', '1号化成线', '化成液泄漏', '人员灼伤、环境污染', '[{"姓名":"李四","工号":"1002"},{"姓名":"王五","工号":"1003"}]', '3', '6', '7', '126', '中等', '定期检查管道法兰，配备防护用品。', '张三', '2024-03-01', '安全'),
 (2, '技术科', '1号化成线', '废水超标排放', '环境污染', '', '1', '3', '15', '45', '一般', '在线监测总排口，超标立即停排。', '张三', '2024-03-01', '环保'),
 (3, '腐蚀一车间', '1号腐蚀线', '盐酸挥发', '人员吸入伤害', '[{"姓名":"孙七","工号":"1004"}]', '6', '6', '7', '252', '重大', '加强通风，佩戴防毒面具。', '孙七', '2024-03-02', '安全'),
 (4, '技术科', '2号化成线', '箔面划伤', '产品质量下降', '[{"姓名":"张三","工号":"1001"}]', '3', '3', '3', '27', '一般', '定期检查导辊。', '张三', '2024-03-05', '质量');

-- ============================================================ storage: stock, weigh slips (today), in/out records
INSERT INTO HcbStorage.化工库 (ID, 类别, 品名, 规格, 单位, 单价, 仓库, 数量) VALUES
 (1, '肥料', '硝酸铵钙', '25kg/袋', '吨', 1800, '厂外肥料库', 100),
 (2, '肥料', '硝酸铵钙', '吨袋', '吨', 1750, '厂内肥料库', 50),
 (3, '肥料', '硝酸铵钙', '25kg/袋', '吨', 1800, '厂内肥料库', 0),
 (4, '副产品', '石膏', '散装', '吨', 30, '厂内堆场', 500),
 (5, '副产品', '氯化铁溶液', '散装', '吨', 200, '储罐区', 80),
 (6, '原料', '己二酸铵', '25kg/袋', '吨', 15000, '原料库', 20);

INSERT INTO HcbStorage.过磅单 (ID, 序号, 计划单号, 车牌号, 发货单位, 收货单位, 货名, 毛重, 皮重, 净重, 状态, 操作人, 创建时间) VALUES
 (1, 5001, 9001, '粤F12345', '乳源东阳光化成箔有限公司', '韶关农资公司', '硝酸铵钙', 45, 15, 30, 0, NULL, DATEADD(MINUTE, 5, CAST(CURRENT_DATE AS DATETIME))),
 (2, 5002, 9002, '粤F67890', '乳源东阳光化成箔有限公司', '清远农资公司', '硝酸铵钙', 35, 15, 20, 0, NULL, DATEADD(MINUTE, 10, CAST(CURRENT_DATE AS DATETIME))),
 (3, 5003, 9003, '粤F11111', '乳源东阳光化成箔有限公司', '韶关农资公司', '硝酸铵钙', 40, 15, 25, 1, '王五', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME))),
 (4, 6001, 9101, '粤F22222', '示范材料厂', '韶关建材公司', '石膏', 47.5, 15, 32.5, 0, NULL, DATEADD(MINUTE, 15, CAST(CURRENT_DATE AS DATETIME))),
 (5, 6002, 9102, '粤F33333', '示范材料厂', '英德水泥厂', '石膏', 43, 15, 28, 0, NULL, DATEADD(MINUTE, 20, CAST(CURRENT_DATE AS DATETIME))),
 (6, 6003, 9103, '粤F44444', '示范材料厂', '韶关建材公司', '石膏', 45, 15, 30, 1, '王五', DATEADD(MINUTE, 25, CAST(CURRENT_DATE AS DATETIME))),
 (7, 6004, 9104, '粤F55555', '示范材料厂', '污水处理厂', '氯化铁溶液', 30, 12, 18, 0, NULL, DATEADD(MINUTE, 30, CAST(CURRENT_DATE AS DATETIME)));

-- slip 5002 (20 t): line 1 pending (can be rolled back), line 2 already dispatched
INSERT INTO HcbStorage.化工品出库记录 (ID, 化工库ID, 类别, 品名, 规格, 单价, 单位, 仓库, 数量, 去向, 经办人, 出库时间, 接收人, 接收时间, 车牌号, 磅单号) VALUES
 (1, 1, '肥料', '硝酸铵钙', '25kg/袋', 1800, '吨', '厂外肥料库', 10, '清远农资公司', '王五', DATEADD(MINUTE, 12, CAST(CURRENT_DATE AS DATETIME)), NULL, DATEADD(MINUTE, 12, CAST(CURRENT_DATE AS DATETIME)), '粤F67890', 5002),
 (2, 2, '肥料', '硝酸铵钙', '吨袋', 1750, '吨', '厂内肥料库', 5, '清远农资公司', '王五', DATEADD(MINUTE, 12, CAST(CURRENT_DATE AS DATETIME)), '王五', DATEADD(MINUTE, 13, CAST(CURRENT_DATE AS DATETIME)), '粤F67890', 5002),
 (3, 1, '肥料', '硝酸铵钙', '25kg/袋', 1800, '吨', '厂外肥料库', 25, '韶关农资公司', '王五', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), '王五', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), '粤F11111', 5003),
 (4, 1, '肥料', '硝酸铵钙', '25kg/袋', 1800, '吨', '厂外肥料库', 30, '韶关农资公司', '王五', DATEADD(DAY, -5, CAST(CURRENT_DATE AS DATETIME)), '王五', DATEADD(DAY, -5, CAST(CURRENT_DATE AS DATETIME)), '粤F12345', 4990),
 (5, 6, '原料', '己二酸铵', '25kg/袋', 15000, '吨', '原料库', 2, '化成一车间', '王五', DATEADD(DAY, -3, CAST(CURRENT_DATE AS DATETIME)), '孙七', DATEADD(DAY, -3, CAST(CURRENT_DATE AS DATETIME)), NULL, NULL);

INSERT INTO HcbStorage.化工品入库记录 (ID, 化工库ID, 类别, 品名, 规格, 单价, 单位, 仓库, 数量, 来源, 经办人, 接收人, 接收时间, 车牌号) VALUES
 (1, 1, '肥料', '硝酸铵钙', '25kg/袋', 1800, '吨', '厂外肥料库', 60, '生产车间', '王五', '王五', DATEADD(DAY, -6, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (2, 2, '肥料', '硝酸铵钙', '吨袋', 1750, '吨', '厂内肥料库', 40, '生产车间', '王五', '王五', DATEADD(DAY, -4, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (3, 1, '肥料', '硝酸铵钙', '25kg/袋', 1800, '吨', '厂外肥料库', 50, '生产车间', '王五', '王五', DATEADD(DAY, -2, CAST(CURRENT_DATE AS DATETIME)), NULL),
 (4, 6, '原料', '己二酸铵', '25kg/袋', 15000, '吨', '原料库', 10, '某化工有限公司', '王五', '王五', DATEADD(DAY, -8, CAST(CURRENT_DATE AS DATETIME)), '粤A88888');

-- ============================================================ 总排口 readings for SOAP getCheckDataWater (35, one per hour back from now)
INSERT INTO HcbTech.总排口 (取样时间, 流量, COD, 氨氮, PH, 六价铬, P, 浊度, 硝氮)
SELECT DATEADD(HOUR, -X, LOCALTIMESTAMP), 120 + MOD(X * 7, 30), 35 + MOD(X * 3, 15), 1.2 + MOD(X, 5) * 0.1, 7.0 + MOD(X, 4) * 0.1,
       0.01, 0.3 + MOD(X, 3) * 0.05, 2.5 + MOD(X, 6) * 0.2, 8 + MOD(X, 5)
FROM SYSTEM_RANGE(0, 34);

-- ============================================================ app versions (版本号 999 is newer than any build; 版本大小 in MB, the app adds the 'M')
INSERT INTO hcbSetup.移动化成软件更新记录 (IDNO, 软件名称, 版本号, 版本名称, 版本大小, 更新内容, 发布时间, 是否强制更新) VALUES
 (1, '移动化成', '1', '1.0.0', '18.2', '首次发布', '2023-01-01 00:00:00', 0),
 (2, '移动化成', '5', '1.0.4', '18.6', '1.修复已知问题\n2.优化内部沟通', '2023-06-01 00:00:00', 0),
 (3, '移动化成', '999', '9.9.9', '19.8', '1.新增关注的数图形\n2.优化发货流程', DATEADD(DAY, -1, CAST(CURRENT_DATE AS DATETIME)), 0);
