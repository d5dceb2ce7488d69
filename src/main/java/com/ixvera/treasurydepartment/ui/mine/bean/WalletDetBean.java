package com.ixvera.treasurydepartment.ui.mine.bean;

public class WalletDetBean {
}
