package com.valmelix.chameleon

/**
 * Marks where a config's value comes from (local only, remote config, experiment).
 */
interface ConfigType
