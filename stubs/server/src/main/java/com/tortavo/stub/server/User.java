// Part of the stand-in for the app's API server (stubs/server): a user account (seed or registered).
package com.tortavo.stub.server;

/** One account as kept in memory; users.json holds the seed accounts in this shape. */
final class User {
    String userId;
    String mobile;
    String pwd;
    String nickName;
    String headerImg;
    /** "1" agency, "2" group lead, "3" normal user. */
    String userRole;
    /** Team-leader application: 1 none needed, 2 may apply, 3 under review, 4 rejected. */
    int status;
    String inviteCode;
    String inviterId;
    String wxOpenid;
    String registerSource;
    boolean frozen;
    /** The user's own WeChat id, shown to the people they invited (agent/wxNo). */
    String wxNo;
    /** The bound Alipay account and its nickname; empty = not bound. */
    String alipayAccount;
    String alipayNickName;
    /** Group leads only: the "create group code" entry is open to them. */
    boolean groupCodeOpen;
}
