/*
 * Koin modules listed by MyApplication; both are declared empty, so they register no definitions.
 */
package com.galletec.xsgjbanjilugzijilu

import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModule {

    val viewModule: Module = module {
    }


    val netModule: Module = module {
    }

}
