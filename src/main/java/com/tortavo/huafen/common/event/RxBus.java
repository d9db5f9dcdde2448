/*
 * Process-wide event bus built on one PublishProcessor. post pushes an event to all current
 * subscribers, and toFlowable filters the stream by type.
 */
package com.tortavo.huafen.common.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 全局事件总线：post发出的事件由订阅了该类型的所有页面收到
 */
public class RxBus {
    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

    /**
     * The holder class creates the bus on the first get call; class initialization makes this
     * thread-safe.
     */
    private static class Instance {
        private static final RxBus instance = new RxBus();
    }

    public static RxBus get() {
        return Instance.instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events posted before subscribing are not replayed. ofType also passes instances of
     * subclasses.
     */
    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
