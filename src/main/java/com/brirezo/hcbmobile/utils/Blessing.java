/*
 * Holds fixed birthday greeting texts as public string constants, grouped by the name prefixes
 * Old/Young and Man/Woman. Nothing here chooses among them, so callers read the one they want
 * directly.
 */
package com.brirezo.hcbmobile.utils;

/**
 * 生日祝福语（按年龄段、性别）
 */
public class Blessing {

    public static final String OldMan1 = "岁月在您的额头刻下智慧，也在我们心中留下敬意。感谢您多年来的辛勤付出，祝您生日快乐，身体健康，福寿安康！";

    public static final String OldWoman = "您用细心和耐心照亮了身边的每一个人。在这个特别的日子里，祝您生日快乐，笑口常开，阖家幸福！";

    public static final String OldWoman2 = "一年又一年，您始终是大家身边最温暖的依靠。愿您生日快乐，心情舒畅，平安喜乐，万事顺遂！";

    public static final String OldWoman3 = "时光从不辜负认真生活的人。祝您生日快乐，身体康健，家庭和睦，往后的日子越过越甜！";

    public static final String YoungMan1 = "愿你心中有光，脚下有路，工作顺利，前程似锦。公司全体同事祝你生日快乐！";

    public static final String YoungMan2 = "又长大了一岁，愿你保持热爱，奔赴山海，所有的努力都有回报。祝你生日快乐，天天开心！";

    public static final String YoungMan3 = "青春正好，未来可期。感谢你一直以来的付出与担当，祝你生日快乐，事业步步高升！";

    public static final String YoungWoman2 = "愿你被这个世界温柔以待，所求皆如愿，所行皆坦途。祝你生日快乐，美丽常在，幸福永远！";
}
