/*
 * Holds the server's band configuration response: a result code, an update stamp, the band models
 * as ListBean entries and the selectable display languages as LangsBean entries. Each ListBean
 * carries feature flags, screen lists, languages and ExtendMenuBean entries for an extra menu. The
 * classes have no setters or constructors, so their private fields can be filled from outside only
 * by reflection, as JSON mappers do. Any field that is not filled keeps its Java default: 0 for
 * int and null for objects and lists.
 */
package com.caltenex.band.my.model.net;

import java.util.List;

/**
 * 手环配置信息：服务器上的手环型号列表和语言列表。
 */
public class BandConfigEntity {

    private int code;
    private int updated_at;
    /**
     * list and langs are handed out as the stored objects, not copies, so a caller that changes
     * one changes it for every reader; they are null unless filled, so check them before
     * iterating.
     */
    private List<ListBean> list;
    private List<LangsBean> langs;

    public int getCode() {
        return code;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<LangsBean> getLangs() {
        return langs;
    }

    /**
     * 一个手环型号。标志位 1 为开启。
     */
    public static class ListBean {

        private String name;
        private String cn_name;
        private int version;
        private String logo;
        private int pid;
        /**
         * lcm, mcu, is_sport and is_ecg are boxed Integer, unlike the int flags, so they can be
         * null, and unboxing them without a check throws NullPointerException.
         */
        private Integer lcm;
        private Integer mcu;
        private int updated_at;
        /**
         * Compare these int flags with 1 rather than treating any non-zero value as on; a flag
         * that is not filled stays at 0.
         */
        private int is_dyheart;
        private int is_24heart;
        private int is_heart;
        private int is_bp;
        private int is_bo;
        private int is_screen;
        private int is_func;
        private int is_guide;
        private int is_weather;
        private int is_faces;
        private int status;
        private Integer is_sport;
        private Integer is_ecg;
        /**
         * The screen and language lists below are returned as stored, the same as the top-level
         * lists, and each is null unless the response fills it.
         */
        private List<String> screens;
        private List<String> screens_cn;
        private List<Integer> screens_config;
        private List<String> languages;
        /**
         * The entries here are ExtendMenuBean objects, and each carries its own type and texts.
         */
        private List<ExtendMenuBean> extend_menu;

        public String getName() {
            return name;
        }

        public String getCn_name() {
            return cn_name;
        }

        public int getVersion() {
            return version;
        }

        public String getLogo() {
            return logo;
        }

        public int getPid() {
            return pid;
        }

        public Integer getLcm() {
            return lcm;
        }

        public Integer getMcu() {
            return mcu;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public int getIs_dyheart() {
            return is_dyheart;
        }

        public int getIs_24heart() {
            return is_24heart;
        }

        public int getIs_heart() {
            return is_heart;
        }

        public int getIs_bp() {
            return is_bp;
        }

        public int getIs_bo() {
            return is_bo;
        }

        public int getIs_screen() {
            return is_screen;
        }

        public int getIs_func() {
            return is_func;
        }

        public int getIs_guide() {
            return is_guide;
        }

        public int getIs_weather() {
            return is_weather;
        }

        public int getIs_faces() {
            return is_faces;
        }

        public int getStatus() {
            return status;
        }

        public Integer getIs_sport() {
            return is_sport;
        }

        public Integer getIs_ecg() {
            return is_ecg;
        }

        public List<String> getScreens() {
            return screens;
        }

        public List<String> getScreens_cn() {
            return screens_cn;
        }

        public List<Integer> getScreens_config() {
            return screens_config;
        }

        public List<String> getLanguages() {
            return languages;
        }

        public List<ExtendMenuBean> getExtend_menu() {
            return extend_menu;
        }

        /**
         * 扩展菜单：售后网址、邮箱或电话。
         */
        public static class ExtendMenuBean {

            private String content;
            private String default_text;
            private String icon;
            private String string_var;
            private int type;

            public String getContent() {
                return content;
            }

            public String getDefault_text() {
                return default_text;
            }

            public String getIcon() {
                return icon;
            }

            public String getString_var() {
                return string_var;
            }

            public int getType() {
                return type;
            }
        }
    }

    /**
     * 手环支持的一种显示语言。
     */
    public static class LangsBean {

        private int cmd;
        private String code;
        private String text;

        public int getCmd() {
            return cmd;
        }

        public String getCode() {
            return code;
        }

        public String getText() {
            return text;
        }
    }
}
