/*
 * Routes push messages and intents to one of four handlers chosen by RouteType, through a lazily
 * created shared instance. receiveMessage checks its arguments, records the push type and hands
 * the work to a ReceiveTask on TaskRunner2. dispatch and handleIntent look up the handler for a
 * type and delegate to it. Client id, user id, push type and the AnalyticsReporter2 callback are
 * plain fields, set by init or the setters and read back by getters.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Describe: 消息接收校验路由
 */
public final class MessageRouter {

    /**
     * volatile so that double-checked locking in getInstance never publishes a half-built router.
     */
    public static volatile MessageRouter instance;
    /**
     * Filled once in the constructor with one handler for each of four RouteType values. Other
     * types have no entry.
     */
    public HashMap<RouteType, MessageHandler> handlers = new HashMap<>();

    public int pushType;
    public AnalyticsReporter2 callback;

    public Context context;

    public String clientId;
    public String userId;

    public MessageRouter(Context context) {
        this.context = context;
        handlers.put(RouteType.SERVICE_ACTION, new ServiceActionHandler());
        handlers.put(RouteType.SERVICE_COMPONENT, new ServiceComponentHandler());
        handlers.put(RouteType.ACTIVITY, new ActivityHandler());
        handlers.put(RouteType.PROVIDER, new ProviderHandler());
    }

    /**
     * Only the first caller's context is kept. Contexts passed after the instance exists are
     * ignored.
     */
    public static MessageRouter getInstance(Context context) {
        if (instance == null) {
            synchronized (MessageRouter.class) {
                if (instance == null) {
                    instance = new MessageRouter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Callers must pass one of the four registered types, because the looked-up handler is used
     * without a null check.
     */
    public final void dispatch(RouteType routeType, Context context, PushMessage message) {
        MessageHandler handler = handlers.get(routeType);
        handler.handle(context, message);
    }

    public int getPushType() {
        return pushType;
    }

    public AnalyticsReporter2 getCallback() {
        return callback;
    }

    public String getClientId() {
        return clientId;
    }

    public void receiveMessage(Context context, String from, int type, String appId, String message) {
        // Rejects a null context or an empty from, appId or message. It reports code 1008 with
        // from as text ("null" when from is null) and does nothing else.
        if (context == null || TextUtils.isEmpty(from) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(message)){
            ErrorReporter.report(context
                    , "" + from
                    , 1008
                    , "A receive a incorrect message");
            return;
        }
        setPushType(type);
        // The runner is looked up with the stored singleton context. The task itself gets this
        // router and the caller's context.
        TaskRunner2.getInstance(this.context).execute(new ReceiveTask(this, from, context, appId, message));
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void handleIntent(RouteType routeType, Context context, Intent intent, String from) {
        // A null type is reported with code 1008 instead of being looked up. A non-null type still
        // needs a registered handler.
        if (routeType != null) {
            MessageHandler handler = handlers.get(routeType);
            handler.handleIntent(context, intent, from);
        }else{
            ErrorReporter.report(context
                    , "null"
                    , 1008
                    , "A receive a incorrect message with empty type");
        }
    }

    public void setCallback(AnalyticsReporter2 callback) {
        this.callback = callback;
    }

    public static void dispatchTo(MessageRouter messageRouter, RouteType routeType, Context context, PushMessage message) {
        messageRouter.dispatch(routeType, context, message);
    }

    /**
     * Asks NotificationUtils about the given context's own package name.
     */
    public static boolean areNotificationsEnabled(Context context){
        return NotificationUtils.isEnabled(context,context.getPackageName());
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Sets all four fields in one call. Each setter can also be called on its own afterwards.
     */
    public void init(String clientId,String userId, int pushType, AnalyticsReporter2 reporter2) {
        setClientId(clientId);
        setUserId(userId);
        setPushType(pushType);
        setCallback(reporter2);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
