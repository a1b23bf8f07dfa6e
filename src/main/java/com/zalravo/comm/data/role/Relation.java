package com.zalravo.comm.data.role;

import android.text.TextUtils;

import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.entity.EUser;

import java.util.Arrays;
import java.util.List;

/**
 * Role from the userType code. The codes are those the screens name: "1" shipper; "2", "7"
 * (pending) and "8" individual driver/shipowner; "3", "11" (pending) logistics company; "10", "12"
 * (pending), "16" and "5" boss/enterprise shipowner (the public accounts); "4" franchisee.
 */
public class Relation implements IRelation {

    private static final List<String> SHIPPER = Arrays.asList("1");
    private static final List<String> CARRIER = Arrays.asList("2", "7", "8");
    private static final List<String> CYS = Arrays.asList("3", "11");
    private static final List<String> BOSS = Arrays.asList("10", "12", "16", "5");
    private static final List<String> FRAN = Arrays.asList("4");
    /** No userType code for the managed VIP appears in the app, so no login counts as one. */
    private static final List<String> SENIOR_VIP = Arrays.asList();

    private final String userType;

    private Relation(String userType) {
        this.userType = userType == null ? "" : userType;
    }

    public static IRelation builder(EUser user) {
        return new Relation(user == null ? null : user.getUserType());
    }

    public static IRelation builder(ELogin login) {
        return new Relation(login == null ? null : login.getUserType());
    }

    @Override
    public boolean isShipper() {
        return SHIPPER.contains(userType);
    }

    @Override
    public boolean isCarrier() {
        return CARRIER.contains(userType);
    }

    @Override
    public boolean isCys() {
        return CYS.contains(userType);
    }

    @Override
    public boolean isBoss() {
        return BOSS.contains(userType);
    }

    @Override
    public boolean isFran() {
        return FRAN.contains(userType);
    }

    @Override
    public boolean isSeniorVip() {
        return !TextUtils.isEmpty(userType) && SENIOR_VIP.contains(userType);
    }
}
