package di;

import com.zenretro.fasttalkie.ServiceComponentBuilder;
import com.zenretro.fasttalkie.reciver.LockScreenIntentReceiver;

/**
 * What the application component offers besides injecting the application.
 */
public interface ServiceComponentBuilderProvider {
    /**
     * Lets ServiceComponentManager reach the builder through the application component.
     */
    ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Gives the receiver its injected fields.
     */
    void injectReceiver(LockScreenIntentReceiver lockScreenIntentReceiver);
}
