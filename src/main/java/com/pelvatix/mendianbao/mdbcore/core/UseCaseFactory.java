package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

/**
 * Builds use cases bound to one MDB service.
 */
public interface UseCaseFactory {

    <T extends MdbUseCase> T create(Class<T> useCaseClass);
}
