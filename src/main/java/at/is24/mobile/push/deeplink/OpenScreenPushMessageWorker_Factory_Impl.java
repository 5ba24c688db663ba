package at.is24.mobile.push.deeplink;

/**
 * Stores delegateFactory and $r8$classId exactly as given; neither is checked.
 */
public final class OpenScreenPushMessageWorker_Factory_Impl {
    public final int $r8$classId;
    public final Object delegateFactory;

    public OpenScreenPushMessageWorker_Factory_Impl(Object obj, int i) {
        this.$r8$classId = i;
        this.delegateFactory = obj;
    }
}
