/*
 * Loads cloud feature switches from the bundled XML resource custom_version_config into a single
 * process-wide object. getInstance creates it lazily under a class lock. parseConfig first builds
 * a CloudConfig whose constructor fills every sub-config with defaults, then walks the XML pull
 * events and overwrites fields as matching start tags appear. Tags absent from the resource leave
 * the constructor defaults in place. Any exception during parsing stops the walk but keeps
 * whatever was already set.
 */
package com.cmcm.cloud.config;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.alensw.PicFoldec.QuickApp;
import com.alensw.PicFoldec.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.Serializable;

/**
 * Cloud features related config
 */
public class CloudConfig implements Serializable {
    /**
     * Volatile so the unlocked null check in getInstance cannot see a reference to a partly
     * constructed object.
     */
    private static volatile CloudConfig instance;

    private CloudSpaceConfig cloudSpaceConfig;
    private UrlConfig urlConfig;
    private ChannelConfig channelConfig;
    private FeatureConfig helpFeature;
    private FeatureConfig thirdPartLoginFeature;
    private FeatureConfig welcomeFeature;
    private FeatureConfig commentFeature;
    private FeatureConfig thirdPartCloudFeature;
    private FeatureConfig invitationCodeFeature;

    public FeatureConfig getInvitationCodeFeature() {
        return invitationCodeFeature;
    }

    public FeatureConfig getThirdPartCloudFeature() {
        return thirdPartCloudFeature;
    }

    public FeatureConfig getCommentFeature() {
        return commentFeature;
    }

    public FeatureConfig getWelcomeFeature() {
        return welcomeFeature;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    /**
     * @see CloudSpaceConfig
     */
    public CloudSpaceConfig getCloudSpaceConfig() {
        return cloudSpaceConfig;
    }

    public FeatureConfig getThirdPartLoginFeature() {
        return thirdPartLoginFeature;
    }


    public FeatureConfig getHelpFeature() {
        return helpFeature;
    }

    /**
     * Every sub-config is created here so parseConfig can call setters without null checks and the
     * getters never return null; the default URL keeps a %s placeholder for callers to fill.
     */
    private CloudConfig() {
        urlConfig = new UrlConfig();
        urlConfig.setUrl("https://cloud.example/%s/m/others/quick_pic_tips_custom/main.html");

        channelConfig = new ChannelConfig();

        cloudSpaceConfig = new CloudSpaceConfig();
        helpFeature = new FeatureConfig();
        thirdPartLoginFeature = new FeatureConfig();
        welcomeFeature = new FeatureConfig();
        commentFeature = new FeatureConfig();
        thirdPartCloudFeature = new FeatureConfig();
        invitationCodeFeature = new FeatureConfig();
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from parsing the XML twice.
     */
    public static CloudConfig getInstance() {
        if (instance == null) {
            synchronized (CloudConfig.class) {
                if (instance == null) {
                    instance = parseConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Called only from getInstance while the class lock is held, so its own synchronized modifier
     * takes the same lock again without blocking.
     */
    private synchronized static CloudConfig parseConfig() {
        Resources res = QuickApp.getInstance().getResources();
        XmlResourceParser xml = res.getXml(R.xml.custom_version_config);
        CloudConfig result = new CloudConfig();
        int eventType;
        try {
            // Tags are matched by name alone wherever they occur, so a tag such as url or type
            // that appears twice ends with the last value read.
            for (eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tag = xml.getName();
                        if (tag.equals("channel")) {
                            // Attributes are read by position, not by name: index 0 must be the
                            // active flag, and a missing attribute yields false.
                            result.channelConfig.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("number")) {
                            // nextText moves the parser to the end tag; a non-numeric body makes
                            // parseInt throw, which ends the whole walk and leaves every later tag
                            // at its default.
                            result.channelConfig.setNumber(Integer.parseInt(xml.nextText()));
                        }
                        if (tag.equals("feedback")) {
                            result.urlConfig.setActive(xml.getAttributeBooleanValue(0, false));
                            // For feedback, the second attribute sets enabled; a feedback tag
                            // whose attributes read true then false gives active true and enabled
                            // false.
                            result.urlConfig.setEnabled(xml.getAttributeBooleanValue(1, false));
                        }
                        if (tag.equals("url")) {
                            result.urlConfig.setUrl(xml.nextText());
                        }
                        if (tag.equals("cloudSpace")) {
                            result.cloudSpaceConfig.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("type")) {
                            result.cloudSpaceConfig.setType(Integer.parseInt(xml.nextText()));
                        }
                        if (tag.equals("Help")) {
                            result.helpFeature.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("ThirdPartLogin")) {
                            result.thirdPartLoginFeature.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("ThirdPartCloud")) {
                            result.thirdPartCloudFeature.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("Welcome")) {
                            result.welcomeFeature.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("CommentMe")) {
                            result.commentFeature.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        if (tag.equals("InvitationCode")) {
                            result.invitationCodeFeature.setActive(xml.getAttributeBooleanValue(0, false));
                        }
                        break;
                }
            }
        } catch (Exception e) {
        }
        // Exceptions are swallowed by the catch above, so callers cannot tell a partial parse from
        // a complete one; closing here, after the catch, releases the parser whether or not
        // parsing failed.
        xml.close();

        return result;
    }
}
