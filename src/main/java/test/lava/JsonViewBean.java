/*
 * Plain data holder for a nested page description: a top-level list of module groups, each group a
 * type string plus a list of modules, and each module a set of string attributes with up to four
 * lists of NavigitorListBean, IndustryListBean, BrandListBean and DjListBean entries. Nothing here
 * validates or transforms data; every getter returns the stored field and every setter replaces
 * it, so lists are shared by reference with whoever set them. Every field starts as null until a
 * setter or a mapper fills it, so callers must null-check each level while walking down.
 */
package test.lava;

import java.util.List;

/**
 * Root object; its only state is the group list, so a null or empty list means there are no
 * modules at all.
 */
public class JsonViewBean {
    /**
     * Snake_case field names are kept as they stand; a reflection-based JSON mapper that matches
     * by field name would stop filling a renamed field.
     */
    private List<AllModulesBean> all_modules;

    /**
     * Returns the live list, not a copy, so changes made through it are seen by every holder of
     * this bean.
     */
    public List<AllModulesBean> getAll_modules() {
        return all_modules;
    }

    /**
     * Stores the given reference as is; null is accepted and later getters then return null.
     */
    public void setAll_modules(List<AllModulesBean> all_modules) {
        this.all_modules = all_modules;
    }

    /**
     * One group of modules; modules_type is a free string kept as given, and nothing here checks
     * it against the types of the contained modules.
     */
    public static class AllModulesBean {
        private String modules_type;


        /**
         * May be null or empty; nothing here enforces a minimum count.
         */
        private List<ModulesBean> modules;

        public String getModules_type() {
            return modules_type;
        }

        public void setModules_type(String modules_type) {
            this.modules_type = modules_type;
        }

        public List<ModulesBean> getModules() {
            return modules;
        }

        public void setModules(List<ModulesBean> modules) {
            this.modules = modules;
        }

        /**
         * One module entry. All scalar attributes are Strings, including ones that read like flags
         * or counts (can_guide, load_more), so any parsing to boolean or number happens in the
         * caller.
         */
        public static class ModulesBean {
            private String module_id;
            /**
             * Kept per module as well as per group; nothing here keeps it consistent with the
             * enclosing modules_type.
             */
            private String module_type;
            private String pic_source;
            private String nav_desc;
            private String can_guide;
            private String guide_desc;
            private String load_more;
            /**
             * The four lists are independent; a module may fill any subset of them, and unused
             * ones stay null rather than empty.
             */
            private List<NavigitorListBean> navigitor_list;
            private List<IndustryListBean> industry_list;
            private List<BrandListBean> brand_list;
            private List<DjListBean> dj_list;

            public String getModule_id() {
                return module_id;
            }

            public void setModule_id(String module_id) {
                this.module_id = module_id;
            }

            public String getModule_type() {
                return module_type;
            }

            public void setModule_type(String module_type) {
                this.module_type = module_type;
            }

            public String getPic_source() {
                return pic_source;
            }

            public void setPic_source(String pic_source) {
                this.pic_source = pic_source;
            }

            public String getNav_desc() {
                return nav_desc;
            }

            public void setNav_desc(String nav_desc) {
                this.nav_desc = nav_desc;
            }

            /**
             * Returns the raw string; values such as "1" or "true" come back unchanged and must be
             * interpreted by the caller.
             */
            public String getCan_guide() {
                return can_guide;
            }

            public void setCan_guide(String can_guide) {
                this.can_guide = can_guide;
            }

            public String getGuide_desc() {
                return guide_desc;
            }

            public void setGuide_desc(String guide_desc) {
                this.guide_desc = guide_desc;
            }

            public String getLoad_more() {
                return load_more;
            }

            /**
             * Accepts any string, including an empty one; no format is enforced.
             */
            public void setLoad_more(String load_more) {
                this.load_more = load_more;
            }

            public List<NavigitorListBean> getNavigitor_list() {
                return navigitor_list;
            }

            public void setNavigitor_list(List<NavigitorListBean> navigitor_list) {
                this.navigitor_list = navigitor_list;
            }

            public List<IndustryListBean> getIndustry_list() {
                return industry_list;
            }

            public void setIndustry_list(List<IndustryListBean> industry_list) {
                this.industry_list = industry_list;
            }

            public List<BrandListBean> getBrand_list() {
                return brand_list;
            }

            public void setBrand_list(List<BrandListBean> brand_list) {
                this.brand_list = brand_list;
            }

            public List<DjListBean> getDj_list() {
                return dj_list;
            }

            public void setDj_list(List<DjListBean> dj_list) {
                this.dj_list = dj_list;
            }

            /**
             * Entry of navigitor_list; repeats module_id, pic_source, nav_desc and can_guide with
             * the same String types as the enclosing module, but as separate fields that are not
             * linked to it.
             */
            public static class NavigitorListBean {
                private String module_id;
                private String pic_source;
                private String nav_desc;
                private String can_guide;

                public String getModule_id() {
                    return module_id;
                }

                public void setModule_id(String module_id) {
                    this.module_id = module_id;
                }

                public String getPic_source() {
                    return pic_source;
                }

                public void setPic_source(String pic_source) {
                    this.pic_source = pic_source;
                }

                public String getNav_desc() {
                    return nav_desc;
                }

                public void setNav_desc(String nav_desc) {
                    this.nav_desc = nav_desc;
                }

                public String getCan_guide() {
                    return can_guide;
                }

                public void setCan_guide(String can_guide) {
                    this.can_guide = can_guide;
                }
            }

            /**
             * Entry of industry_list; picsrc and half_picsrc are two separate picture strings,
             * both optional and unchecked.
             */
            public static class IndustryListBean {
                /**
                 * industry_id is stored as text, so an id such as "12" needs Integer.parseInt
                 * before numeric use.
                 */
                private String industry_id;
                private String picsrc;
                private String industry_name;
                private String english_name;
                private String half_picsrc;

                public String getIndustry_id() {
                    return industry_id;
                }

                public void setIndustry_id(String industry_id) {
                    this.industry_id = industry_id;
                }

                public String getPicsrc() {
                    return picsrc;
                }

                public void setPicsrc(String picsrc) {
                    this.picsrc = picsrc;
                }

                public String getIndustry_name() {
                    return industry_name;
                }

                public void setIndustry_name(String industry_name) {
                    this.industry_name = industry_name;
                }

                public String getEnglish_name() {
                    return english_name;
                }

                public void setEnglish_name(String english_name) {
                    this.english_name = english_name;
                }

                public String getHalf_picsrc() {
                    return half_picsrc;
                }

                public void setHalf_picsrc(String half_picsrc) {
                    this.half_picsrc = half_picsrc;
                }
            }

            /**
             * Entry of brand_list, with the widest set of fields: identity (channel_id,
             * channel_name, english_name), two picture strings, three logo strings and a pic_id.
             */
            public static class BrandListBean {
                private String channel_id;
                private String channel_name;
                private String english_name;
                private String picsrc;
                private String half_picsrc;
                private String logo;
                /**
                 * logo, logo1 and logo2 are independent fields; nothing here falls back from one
                 * to another when a value is null.
                 */
                private String logo1;
                private String logo2;
                /**
                 * pic_id, like every id here, is a String and may be null.
                 */
                private String pic_id;

                public String getChannel_id() {
                    return channel_id;
                }

                public void setChannel_id(String channel_id) {
                    this.channel_id = channel_id;
                }

                public String getChannel_name() {
                    return channel_name;
                }

                public void setChannel_name(String channel_name) {
                    this.channel_name = channel_name;
                }

                public String getEnglish_name() {
                    return english_name;
                }

                public void setEnglish_name(String english_name) {
                    this.english_name = english_name;
                }

                public String getPicsrc() {
                    return picsrc;
                }

                public void setPicsrc(String picsrc) {
                    this.picsrc = picsrc;
                }

                public String getHalf_picsrc() {
                    return half_picsrc;
                }

                public void setHalf_picsrc(String half_picsrc) {
                    this.half_picsrc = half_picsrc;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getLogo1() {
                    return logo1;
                }

                public void setLogo1(String logo1) {
                    this.logo1 = logo1;
                }

                public String getLogo2() {
                    return logo2;
                }

                public void setLogo2(String logo2) {
                    this.logo2 = logo2;
                }

                public String getPic_id() {
                    return pic_id;
                }

                public void setPic_id(String pic_id) {
                    this.pic_id = pic_id;
                }
            }

            /**
             * Entry of dj_list; uid and uname identify the entry, and the picture fields mirror
             * those of IndustryListBean plus a pic_id.
             */
            public static class DjListBean {
                /**
                 * uid is a String, so numeric ids must be compared as text; for example "7" is not
                 * equal to "07".
                 */
                private String uid;
                private String uname;
                private String picsrc;
                private String half_picsrc;
                private String pic_id;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getUname() {
                    return uname;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }

                public String getPicsrc() {
                    return picsrc;
                }

                public void setPicsrc(String picsrc) {
                    this.picsrc = picsrc;
                }

                public String getHalf_picsrc() {
                    return half_picsrc;
                }

                public void setHalf_picsrc(String half_picsrc) {
                    this.half_picsrc = half_picsrc;
                }

                public String getPic_id() {
                    return pic_id;
                }

                public void setPic_id(String pic_id) {
                    this.pic_id = pic_id;
                }
            }
        }
    }
}
