/*
 * Models a reply whose data is a list of templates, each template holding a list of display
 * components, and each component a list of adverts: four levels of nesting. Every level implements
 * Parcelable, so the whole tree can be written to and rebuilt from one Parcel. The outer
 * writeToParcel writes its list, and each element in turn writes its own fields and child list the
 * same way. At each level the write order and the read order in the matching Parcel constructor
 * must stay identical, because a Parcel holds values without names. Each nested type has its own
 * CREATOR, which readList relies on to rebuild elements.
 */
package com.dorsatix.app.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述： 多地址首页
 */
public class HomeMoEntity implements Parcelable {

    private String retCode;
    private String retMsg;
    private String cmd;
    /**
     * Stored apart from retData; nothing here keeps it equal to the list's size.
     */
    private int totalDataCount;
    private long serviceTime;
    /**
     * No default, so null on a new object until set; after unparceling it is a fresh list instead,
     * possibly empty.
     */
    private List<RetDataBean> retData;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public int getTotalDataCount() {
        return totalDataCount;
    }

    public void setTotalDataCount(int totalDataCount) {
        this.totalDataCount = totalDataCount;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    /**
     * One template: an id plus its ordered list of components. Field declaration order does not
     * matter to the parcel; only the sequence in writeToParcel and the Parcel constructor does.
     */
    public static class RetDataBean implements Parcelable {
        /**
         * Used through readList in the outer Parcel constructor to rebuild each template.
         */
        public static final Parcelable.Creator<RetDataBean> CREATOR = new Parcelable.Creator<RetDataBean>() {
            @Override
            public RetDataBean createFromParcel(Parcel source) {
                return new RetDataBean(source);
            }

            @Override
            public RetDataBean[] newArray(int size) {
                return new RetDataBean[size];
            }
        };

        private String templateId;
        private List<TemplateComponentFrontListBean> templateComponentFrontList;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public List<TemplateComponentFrontListBean> getTemplateComponentFrontList() {
            return templateComponentFrontList;
        }

        public void setTemplateComponentFrontList(List<TemplateComponentFrontListBean> templateComponentFrontList) {
            this.templateComponentFrontList = templateComponentFrontList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.templateId);
            // Each component is Parcelable, so writeList stores it as its class name followed by
            // its own writeToParcel output, and each component's advert list goes along with it.
            dest.writeList(this.templateComponentFrontList);
        }

        public RetDataBean() {
        }

        /**
         * Reads the template id, then the component list, matching the order in writeToParcel.
         */
        protected RetDataBean(Parcel in) {
            this.templateId = in.readString();
            // Created fresh so the field is never null after reading; the component class loader
            // lets readList find each element's class and its CREATOR.
            this.templateComponentFrontList = new ArrayList<TemplateComponentFrontListBean>();
            in.readList(this.templateComponentFrontList, TemplateComponentFrontListBean.class.getClassLoader());
        }

        /**
         * One display component of a template: colors, background image and link, style, display
         * and numbering values, product group references, text content and a list of adverts.
         * Every field except that list is a string. Only searchTag and navigationCaption start as
         * empty strings; the other strings stay null until set.
         */
        public static class TemplateComponentFrontListBean implements Parcelable {
            /**
             * Used through readList in the template's Parcel constructor to rebuild each
             * component.
             */
            public static final Parcelable.Creator<TemplateComponentFrontListBean> CREATOR = new Parcelable.Creator<TemplateComponentFrontListBean>() {
                @Override
                public TemplateComponentFrontListBean createFromParcel(Parcel source) {
                    return new TemplateComponentFrontListBean(source);
                }

                @Override
                public TemplateComponentFrontListBean[] newArray(int size) {
                    return new TemplateComponentFrontListBean[size];
                }
            };

            private String componentId;
            private String templateId;
            private String componentCode;
            private String componentBgColor;
            private String componentBgImage;
            private String componentBgLink;
            private String componentWordColor;
            private String componentDisplay;
            private String componentStyle;
            private String componentNo;
            private String productGroupIds;
            private String componentContent;
            private String title;
            private String keyWord;
            /**
             * Defaults to "" only for objects made with the no-arg constructor; the Parcel
             * constructor replaces it with whatever was written, which is null if null was stored.
             */
            private String searchTag = "";
            private String navigationCaption = "";
            /**
             * Null on a new object until set, so callers of the getter must handle null; after
             * unparceling it is a non-null list.
             */
            private List<TemplateComponentAdvertVOBean> templatecomponentAdvertList;
            private String oneLevel;
            private String productGroup;

            public String getNavigationCaption() {
                return navigationCaption;
            }

            public void setNavigationCaption(String navigationCaption) {
                this.navigationCaption = navigationCaption;
            }

            public String getSearchTag() {
                return searchTag;
            }

            public void setSearchTag(String searchTag) {
                this.searchTag = searchTag;
            }

            public String getComponentId() {
                return componentId;
            }

            public void setComponentId(String componentId) {
                this.componentId = componentId;
            }

            public String getTemplateId() {
                return templateId;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public String getComponentCode() {
                return componentCode;
            }

            public void setComponentCode(String componentCode) {
                this.componentCode = componentCode;
            }

            public String getComponentBgColor() {
                return componentBgColor;
            }

            public void setComponentBgColor(String componentBgColor) {
                this.componentBgColor = componentBgColor;
            }

            public String getComponentBgImage() {
                return componentBgImage;
            }

            public void setComponentBgImage(String componentBgImage) {
                this.componentBgImage = componentBgImage;
            }

            public String getComponentBgLink() {
                return componentBgLink;
            }

            public void setComponentBgLink(String componentBgLink) {
                this.componentBgLink = componentBgLink;
            }

            public String getComponentWordColor() {
                return componentWordColor;
            }

            public void setComponentWordColor(String componentWordColor) {
                this.componentWordColor = componentWordColor;
            }

            public String getComponentDisplay() {
                return componentDisplay;
            }

            public void setComponentDisplay(String componentDisplay) {
                this.componentDisplay = componentDisplay;
            }

            public String getComponentStyle() {
                return componentStyle;
            }

            public void setComponentStyle(String componentStyle) {
                this.componentStyle = componentStyle;
            }

            public String getComponentNo() {
                return componentNo;
            }

            public void setComponentNo(String componentNo) {
                this.componentNo = componentNo;
            }

            public String getProductGroupIds() {
                return productGroupIds;
            }

            public void setProductGroupIds(String productGroupIds) {
                this.productGroupIds = productGroupIds;
            }

            public String getComponentContent() {
                return componentContent;
            }

            public void setComponentContent(String componentContent) {
                this.componentContent = componentContent;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getKeyWord() {
                return keyWord;
            }

            public void setKeyWord(String keyWord) {
                this.keyWord = keyWord;
            }

            public List<TemplateComponentAdvertVOBean> getTemplatecomponentAdvertList() {
                return templatecomponentAdvertList;
            }

            public void setTemplatecomponentAdvertList(List<TemplateComponentAdvertVOBean> templatecomponentAdvertList) {
                this.templatecomponentAdvertList = templatecomponentAdvertList;
            }

            public String getOneLevel() {
                return oneLevel;
            }

            public void setOneLevel(String oneLevel) {
                this.oneLevel = oneLevel;
            }

            public String getProductGroup() {
                return productGroup;
            }

            public void setProductGroup(String productGroup) {
                this.productGroup = productGroup;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes 19 values: the fourteen strings from componentId to keyWord, then the advert
             * list, then oneLevel, productGroup, searchTag and navigationCaption. This differs
             * from declaration order, where searchTag and navigationCaption come earlier. A new
             * value must therefore go in at the same position here and in the Parcel constructor,
             * not follow declaration order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.componentId);
                dest.writeString(this.templateId);
                dest.writeString(this.componentCode);
                dest.writeString(this.componentBgColor);
                dest.writeString(this.componentBgImage);
                dest.writeString(this.componentBgLink);
                dest.writeString(this.componentWordColor);
                dest.writeString(this.componentDisplay);
                dest.writeString(this.componentStyle);
                dest.writeString(this.componentNo);
                dest.writeString(this.productGroupIds);
                dest.writeString(this.componentContent);
                dest.writeString(this.title);
                dest.writeString(this.keyWord);
                // The advert list sits between the fourteenth and fifteenth values; the reader
                // must consume it at exactly this point or every later string would be read from
                // the wrong place.
                dest.writeList(this.templatecomponentAdvertList);
                dest.writeString(this.oneLevel);
                dest.writeString(this.productGroup);
                dest.writeString(this.searchTag);
                dest.writeString(this.navigationCaption);
            }

            public TemplateComponentFrontListBean() {
            }

            /**
             * Mirrors writeToParcel step for step; for example, the fourth value read is
             * componentBgColor because componentBgColor was the fourth written.
             */
            protected TemplateComponentFrontListBean(Parcel in) {
                this.componentId = in.readString();
                this.templateId = in.readString();
                this.componentCode = in.readString();
                this.componentBgColor = in.readString();
                this.componentBgImage = in.readString();
                this.componentBgLink = in.readString();
                this.componentWordColor = in.readString();
                this.componentDisplay = in.readString();
                this.componentStyle = in.readString();
                this.componentNo = in.readString();
                this.productGroupIds = in.readString();
                this.componentContent = in.readString();
                this.title = in.readString();
                this.keyWord = in.readString();
                // A fresh list again, so templatecomponentAdvertList is non-null after unparceling
                // even though it may be null on an object built by hand.
                this.templatecomponentAdvertList = new ArrayList<TemplateComponentAdvertVOBean>();
                in.readList(this.templatecomponentAdvertList, TemplateComponentAdvertVOBean.class.getClassLoader());
                this.oneLevel = in.readString();
                this.productGroup = in.readString();
                // searchTag and navigationCaption are read last because they were written last,
                // and they overwrite the empty-string defaults, possibly with null.
                this.searchTag = in.readString();
                this.navigationCaption = in.readString();
            }

            /**
             * One advert inside a component: background color, code, link, title and two URL
             * strings. Every field starts as "", so getters on a new object never return null
             * unless a setter stored null.
             */
            public static class TemplateComponentAdvertVOBean implements Parcelable {
                /**
                 * Used through readList in the component's Parcel constructor to rebuild each
                 * advert.
                 */
                public static final Parcelable.Creator<TemplateComponentAdvertVOBean> CREATOR = new Parcelable.Creator<TemplateComponentAdvertVOBean>() {
                    @Override
                    public TemplateComponentAdvertVOBean createFromParcel(Parcel source) {
                        return new TemplateComponentAdvertVOBean(source);
                    }

                    @Override
                    public TemplateComponentAdvertVOBean[] newArray(int size) {
                        return new TemplateComponentAdvertVOBean[size];
                    }
                };
                private String advertBgColor = "";
                private String advertCode = "";
                private String advertLink = "";
                private String advertTitle = "";
                private String advertUrl = "";
                private String unAdvertUrl="";

                public String getUnAdvertUrl() {
                    return unAdvertUrl;
                }

                public void setUnAdvertUrl(String unAdvertUrl) {
                    this.unAdvertUrl = unAdvertUrl;
                }

                public String getAdvertBgColor() {
                    return advertBgColor;
                }

                public void setAdvertBgColor(String advertBgColor) {
                    this.advertBgColor = advertBgColor;
                }

                public String getAdvertCode() {
                    return advertCode;
                }

                public void setAdvertCode(String advertCode) {
                    this.advertCode = advertCode;
                }

                public String getAdvertLink() {
                    return advertLink;
                }

                public void setAdvertLink(String advertLink) {
                    this.advertLink = advertLink;
                }

                public String getAdvertTitle() {
                    return advertTitle;
                }

                public void setAdvertTitle(String advertTitle) {
                    this.advertTitle = advertTitle;
                }

                public String getAdvertUrl() {
                    return advertUrl;
                }

                public void setAdvertUrl(String advertUrl) {
                    this.advertUrl = advertUrl;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the six strings in declaration order, and the Parcel constructor reads
                 * them in that same order, so unAdvertUrl, written last, must also be read last.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.advertBgColor);
                    dest.writeString(this.advertCode);
                    dest.writeString(this.advertLink);
                    dest.writeString(this.advertTitle);
                    dest.writeString(this.advertUrl);
                    dest.writeString(this.unAdvertUrl);
                }

                public TemplateComponentAdvertVOBean() {
                }

                /**
                 * Restores all six fields, replacing the empty-string defaults; a null written out
                 * comes back as null rather than "".
                 */
                protected TemplateComponentAdvertVOBean(Parcel in) {
                    this.advertBgColor = in.readString();
                    this.advertCode = in.readString();
                    this.advertLink = in.readString();
                    this.advertTitle = in.readString();
                    this.advertUrl = in.readString();
                    this.unAdvertUrl = in.readString();
                }
            }
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five header values, then the template list. Each template then writes its
     * components, and each component its adverts, so one call flattens the whole tree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.retCode);
        dest.writeString(this.retMsg);
        dest.writeString(this.cmd);
        dest.writeInt(this.totalDataCount);
        dest.writeLong(this.serviceTime);
        dest.writeList(this.retData);
    }

    public HomeMoEntity() {
    }

    /**
     * Reads the five header values in write order, then rebuilds the template list.
     */
    protected HomeMoEntity(Parcel in) {
        this.retCode = in.readString();
        this.retMsg = in.readString();
        this.cmd = in.readString();
        this.totalDataCount = in.readInt();
        this.serviceTime = in.readLong();
        // A fresh list so retData is non-null after reading; RetDataBean's class loader lets
        // readList locate that class and its CREATOR.
        this.retData = new ArrayList<RetDataBean>();
        in.readList(this.retData, RetDataBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: the platform looks up this static field to rebuild a
     * HomeMoEntity, and with it the whole nested tree, from a Parcel.
     */
    public static final Parcelable.Creator<HomeMoEntity> CREATOR = new Parcelable.Creator<HomeMoEntity>() {
        @Override
        public HomeMoEntity createFromParcel(Parcel source) {
            return new HomeMoEntity(source);
        }

        @Override
        public HomeMoEntity[] newArray(int size) {
            return new HomeMoEntity[size];
        }
    };
}
