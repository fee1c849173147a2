/*
 * Process-wide singleton with the profile tag lists and their display colours. A tag's colour is
 * the colour at the same index as the tag in the list chosen by the logged-in user's sex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** 常量的缓存管理 */
public class TagConfig {

    /**
     * Volatile, so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    public static volatile TagConfig instance;

    public List<String> maleTags = new ArrayList<>();
    public List<String> femaleTags = new ArrayList<>();
    /**
     * Holds 15 entries, cycling through the same six values, one for each index of either tag
     * list.
     */
    public List<String> colors;

    public TagConfig() {
        colors = new ArrayList<>();
        // Order matters: getColor maps tag position to colour position, so reordering either list
        // changes tag colours.
        colors.add("#FF788E");
        colors.add("#EEC68C");
        colors.add("#89b8fa");
        colors.add("#7768f6");
        colors.add("#fea188");
        colors.add("#70dbb8");
        colors.add("#FF788E");
        colors.add("#EEC68C");
        colors.add("#89b8fa");
        colors.add("#7768f6");
        colors.add("#fea188");
        colors.add("#70dbb8");
        colors.add("#FF788E");
        colors.add("#EEC68C");
        colors.add("#89b8fa");

        // 15 tags, matching the 15 colours, so any index found in getColor is in range.
        femaleTags.add("视频认证");
        femaleTags.add("小蛮腰");
        femaleTags.add("翘臀");
        femaleTags.add("迷人微笑");
        femaleTags.add("芊芊玉手");
        femaleTags.add("美胸");
        femaleTags.add("丰满");
        femaleTags.add("香肩");
        femaleTags.add("性感双唇");
        femaleTags.add("长发齐腰");
        femaleTags.add("随性");
        femaleTags.add("萌萌哒");
        femaleTags.add("文艺");
        femaleTags.add("喜欢简单");
        femaleTags.add("双重人格");

        maleTags.add("腹肌");
        maleTags.add("高富帅");
        maleTags.add("胸肌");
        maleTags.add("迷人微笑");
        maleTags.add("长腿欧巴");
        maleTags.add("文艺");
        maleTags.add("拖延症");
        maleTags.add("多金");
        maleTags.add("只懂赚钱");
        maleTags.add("磁性声音");
        maleTags.add("随性");
        maleTags.add("萝莉控");
        maleTags.add("安静");
        maleTags.add("豪爽大方");
        maleTags.add("双重人格");
    }

    public static TagConfig getInstance() {
        if (instance == null) {
            synchronized (TagConfig.class) {
                if (instance == null) {
                    // Checked again inside the lock, so two threads racing here create only one
                    // instance.
                    instance = new TagConfig();
                }
            }
        }
        return instance;
    }

    public List<String> getColors() {
        return colors;
    }

    public String getColor(String tag) {
        // getSex is turned into a string, so a numeric 2 and a string "2" both select the female
        // list.
        String sex = UserActions.getInstance().getLoginBean().getAppUser().getSex() + "";
        if ("2".equals(sex)) {
            for (int i = 0; i < getFemaleTags().size(); ++i) {
                if (getFemaleTags().get(i).equals(tag)) {
                    // Returns the first match. For example, "随性" is index 10 in both lists, giving
                    // the eleventh colour.
                    return getColors().get(i);
                }
            }
        } else {
            // Used for every sex value other than "2", including missing ones.
            for (int i = 0; i < getMaleTags().size(); ++i) {
                if (getMaleTags().get(i).equals(tag)) {
                    return getColors().get(i);
                }
            }
        }

        // Tags not found in the chosen list fall back to the first colour.
        return getColors().get(0);
    }

    public List<String> getFemaleTags() {
        return femaleTags;
    }

    public List<String> getMaleTags() {
        return maleTags;
    }

}
