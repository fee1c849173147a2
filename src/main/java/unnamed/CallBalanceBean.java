package unnamed;

/**
 * Reply of lv2/diaConsRecord/getMoneyByCall: what a call cost and how long it lasted.
 */
public class CallBalanceBean {
    public String money;
    public int minutes;
}
