/*
 * Finds an HPOS server by having a ServerDiscoveryService send a fixed message to a host and port
 * and wait for a fixed reply, then maps the result to a ServerDiscoveryModel. The two-argument
 * constructor plugs in HposServerDiscovery, while the three-argument one lets a different service
 * be injected.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.hpos.discover;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.mapper.ServerDiscoveryModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast.HposServerDiscovery;
import com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast.ServerDiscoveryService;

import io.reactivex.Observable;

public class HposServerDiscoveryUseCase extends UseCase<ServerDiscoveryModel, HposServerDiscoveryUseCase.Params> {

    public HposServerDiscoveryUseCase(ServerDiscoveryService service, ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
        mService = service;
    }

    public HposServerDiscoveryUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        this(new HposServerDiscovery(), threadExecutor, executionThread);
    }

    /**
     * Assigned once in the constructor; every observable this use case builds goes through it.
     */
    private final ServerDiscoveryService mService;

    /**
     * params is ignored. Every call uses the constants in Params, so the messages, timeout and
     * retries never vary; the address and port are Params' unless SEARCH_PROPERTY names others.
     */
    @Override
    public Observable<ServerDiscoveryModel> buildUseCaseObservable(Params params) {
        String search = System.getProperty(Params.SEARCH_PROPERTY, Params.ADDR + ":" + Params.PORT);
        int colon = search.lastIndexOf(':');
        return mService.discoverServer(search.substring(0, colon), Integer.parseInt(search.substring(colon + 1)), Params.SEND_MSG,
                Params.EXPECTED_RESPONSE, Params.READ_TIMEOUT, Params.RETRY_COUNT)
                .map(ServerDiscoveryModelMapper::transform);
    }

    public static final class Params {
        /** System property naming host:port to search instead (e.g. a server on this machine). */
        public static final String SEARCH_PROPERTY = "mdb.hpos.search";
        private static final int RETRY_COUNT = 3;
        private static final int READ_TIMEOUT = 2000;
        private static final String ADDR = "225.4.5.6";
        private static final int PORT = 8891;

        private static final String SEND_MSG = "Ask HPOS";
        private static final String EXPECTED_RESPONSE = "I'm HPOS";

        /**
         * Returns an empty Params; since buildUseCaseObservable reads only the static constants,
         * this is all a caller needs to pass.
         */
        public static Params forHposDefault() {
            return new Params();
        }
    }
}
