/*
 * Reuses u8150u8680u4e00u8f66u95f4Activity unchanged, except that get车间 returns a different
 * string.
 */
package com.brirezo.hcbmobile.activity;

/**
 * 腐蚀五车间入口：与腐蚀一车间相同，只是车间名不同
 */
public class u8150u8680u4e94u8f66u95f4Activity extends u8150u8680u4e00u8f66u95f4Activity {

    @Override
    protected String get车间() {
        return "腐蚀五车间";
    }
}
