// Part of the stand-in for the app's server (not available here): login codes, login, the member profile, settings and account cancellation.
package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;

/**
 * Answers the paths of login codes, login, the member profile and account cancellation (the
 * update check is VersionApi's). Tables: "codes" (id = phoneNumber, phoneNumber, code: the last
 * code sent to that number, used up by a login) and "pictures" (id, memberId, userPicture = the
 * picture's path on the image server, size, data = the bytes in Base64; ServerReplacement answers that
 * path with the bytes); the profile lives in "members".
 */
public class AccountApi implements ServerReplacement.Module {

    private final SecureRandom random = new SecureRandom();
    private ServerReplacement server;

    @Override
    public void install(ServerReplacement server) {
        this.server = server;
        server.register("/app/member/sendcode.api", this::sendCode);
        server.register("/app/member/login.api", this::login);
        server.register("/app/orderlist/getmember.api", r -> server.member(r));
        server.register("/app/member/update.api", this::update);
        server.register("/app/member/uploadimg.api", this::upload);
        server.register("/app/member/updateUserStatus", this::cancelAccount);
    }

    @Override
    public void reset() {
    }

    /** Sends a new six-digit code to the number (here: keeps it in "codes"). */
    private Object sendCode(Request r) throws ApiError {
        String phone = r.str("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiError(500, "手机号格式不正确");
        }
        JsonObject code = new JsonObject();
        code.addProperty("phoneNumber", phone);
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        server.store().table("codes").put(phone, code);
        return null;
    }

    /** Logs in with the code last sent to the number: {userInfo: the member with its new UUID}. */
    private Object login(Request r) throws ApiError {
        String phone = r.str("phoneNumber");
        JsonObject code = phone == null ? null : server.store().table("codes").get(phone);
        if (code == null || !code.get("code").getAsString().equals(r.str("passWord"))) {
            throw new ApiError(500, "验证码错误，请重新输入");
        }
        server.store().table("codes").remove(phone);
        JsonObject member = server.member(phone);
        server.login(member);
        JsonObject answer = new JsonObject();
        answer.add("userInfo", member.deepCopy());
        // Only the first login is a new user's.
        member.addProperty("isNew", "0");
        return answer;
    }

    /** Keeps the name, sex and birthday the profile screen edits; answers the member. */
    private Object update(Request r) throws ApiError {
        JsonObject member = server.member(r);
        member.addProperty("nickName", r.str("nickName"));
        member.addProperty("sex", r.str("sex"));
        member.addProperty("births", r.str("births"));
        return member;
    }

    /** Stores the head picture sent as "fileimg" and makes it the member's: [{userPicture: its path}]. */
    private Object upload(Request r) throws ApiError {
        JsonObject member = server.member(r);
        byte[] data = r.file("fileimg");
        if (data == null || data.length == 0) {
            throw new ApiError(500, "请选择图片");
        }
        long id = server.store().nextId();
        String path = "member/" + member.get("id").getAsString() + "/head_" + id + ".jpg";
        JsonObject picture = new JsonObject();
        picture.addProperty("id", id);
        picture.addProperty("memberId", member.get("id").getAsString());
        picture.addProperty("userPicture", path);
        picture.addProperty("size", data.length);
        picture.addProperty("data", Base64.getEncoder().encodeToString(data));
        server.store().table("pictures").put(String.valueOf(id), picture);
        member.addProperty("userPicture", path);
        JsonObject answer = new JsonObject();
        answer.addProperty("userPicture", path);
        return Collections.singletonList(answer);
    }

    /** Cancels the logged-in member's account for good: the member and its login are gone. */
    private Object cancelAccount(Request r) throws ApiError {
        JsonObject member = server.member(r);
        if (!member.get("phoneNumber").getAsString().equals(r.str("phoneNumber"))) {
            throw new ApiError(500, "手机号与当前账号不符");
        }
        server.logout(member);
        server.store().table("members").remove(member.get("id").getAsString());
        return null;
    }
}
