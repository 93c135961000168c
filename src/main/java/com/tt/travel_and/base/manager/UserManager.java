/*
 * Keeps no user in memory. Saving writes the user as JSON, every read parses the stored text
 * again, and "logged in" just means that parse gives an object. Logging out removes both stored
 * keys and clears the uuid that requests carry.
 */
package com.tt.travel_and.base.manager;

import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.user.bean.UserInfoBean;

/**
 * 当前登录用户。用户以 JSON 存在 SPUtils 的 "userInfo" 下（编辑资料页也直接写这个键），
 * 每次读取都从存储解析，因此两处写入总是一致。
 */
public class UserManager {
    private static final String KEY_USER = "userInfo";
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        SPUtils.putString(KEY_USER, JSONUtil.objectToJSON(userInfo));
    }

    /** 未登录时返回 null */
    public UserInfoBean getCurrentLoginUser() {
        // Each call reads and parses storage anew, so code needing several fields should keep the
        // returned object rather than call repeatedly.
        return JSONUtil.jsonToObject(SPUtils.getString(KEY_USER, ""), UserInfoBean.class);
    }

    public boolean isUserLogin() {
        return getCurrentLoginUser() != null;
    }

    /** 当前用户 id 的文本，未登录时为空串 */
    public String getMemberId() {
        UserInfoBean user = getCurrentLoginUser();
        // A numeric id such as 42 becomes the text "42".
        return user == null ? "" : String.valueOf(user.getId());
    }

    /** 退出登录：用户与请求携带的登录（uuid）一并清除 */
    public void clearUserInfo() {
        SPUtils.removeString(KEY_USER);
        SPUtils.removeString("userUuid");
        HttpManager.setuuId(null);
    }
}
