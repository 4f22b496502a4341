package com.welsalia.statistics;

/**
 * Data-binding mapper of the statistics module. The module has no data-binding layouts, so, like
 * the base module's mapper, it maps nothing and every lookup falls through to the other mappers.
 */
public class DataBinderMapperImpl extends com.welsalia.base.DataBinderMapperImpl {
}
