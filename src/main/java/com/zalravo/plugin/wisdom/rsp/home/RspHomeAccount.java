/*
 * Holds an account summary as plain strings, one getter and setter pair per field, storing and
 * returning each value unchanged with no parsing, validation or defaults.
 */
package com.zalravo.plugin.wisdom.rsp.home;

import com.zalravo.comm.http.entity.ResultData;

public class RspHomeAccount extends ResultData {

    /**
     * Every amount here is a String, so sums, comparisons or formatting need the caller to parse
     * it first, and each field stays null until its setter runs.
     */
    private String accountBalance;//账户的可用金额
    private String accountFreeze;//账户的冻结金额
    private String accountCredit;//账户的授信额度
    private String waitingSettledAmount;//待结算金额
    private String wisdomPayTips;//使用帮助
    /**
     * Also a String rather than a boolean, and nothing in this class reads it, so callers decide
     * how its text maps to yes or no.
     */
    private String hadBankCard;//是否有银行卡
    private String bankNum;
    private String lastIncome;//最近交易收入
    private String lastOutcome;//最近交易支出
    /**
     * Separate from accountCredit, which holds the granted limit while this holds what is left of
     * it, and the class keeps no link between the two.
     */
    private String haveCreditMoney;//剩余授信额度


    public String getHaveCreditMoney() {
        return haveCreditMoney;
    }

    public void setHaveCreditMoney(String haveCreditMoney) {
        this.haveCreditMoney = haveCreditMoney;
    }

    public String getLastIncome() {
        return lastIncome;
    }

    public void setLastIncome(String lastIncome) {
        this.lastIncome = lastIncome;
    }

    public String getLastOutcome() {
        return lastOutcome;
    }

    public void setLastOutcome(String lastOutcome) {
        this.lastOutcome = lastOutcome;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAccountFreeze() {
        return accountFreeze;
    }

    public void setAccountFreeze(String accountFreeze) {
        this.accountFreeze = accountFreeze;
    }

    public String getAccountCredit() {
        return accountCredit;
    }

    public void setAccountCredit(String accountCredit) {
        this.accountCredit = accountCredit;
    }

    public String getWaitingSettledAmount() {
        return waitingSettledAmount;
    }

    public void setWaitingSettledAmount(String waitingSettledAmount) {
        this.waitingSettledAmount = waitingSettledAmount;
    }

    public String getWisdomPayTips() {
        return wisdomPayTips;
    }

    public void setWisdomPayTips(String wisdomPayTips) {
        this.wisdomPayTips = wisdomPayTips;
    }

    public String getHadBankCard() {
        return hadBankCard;
    }

    public void setHadBankCard(String hadBankCard) {
        this.hadBankCard = hadBankCard;
    }
}
