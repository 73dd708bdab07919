#!/usr/bin/env python3
"""check-r-names.py MODULE...  (run after `mvn generate-sources`)
Every R.<type>.<name> / R2.<type>.<name> in src/main/java/com/rentetia/qingliu/<module> must exist
in that module's generated R.java. Prints the missing ones; exits 1 if any."""
import pathlib, re, sys

REF = re.compile(r'\bR2?\.(id|layout|mipmap|string|color|style|styleable|xml|drawable|anim)\.(\w+)')
SRC = pathlib.Path('src/main/java/com/rentetia/qingliu')
GEN = pathlib.Path('target/generated-sources/r/com/rentetia/qingliu')
bad = 0
for module in sys.argv[1:]:
    r = (GEN / module / 'R.java').read_text()
    classes, names = {}, None
    for line in r.splitlines():
        m = re.search(r'public static final class (\w+)', line)
        if m:
            names = classes.setdefault(m.group(1), set())
        m = re.search(r'\bint(?:\[\])? (\w+)\s*=', line)
        if m and names is not None:
            names.add(m.group(1))
    refs = set()
    for f in (SRC / module).rglob('*.java'):
        refs.update(REF.findall(f.read_text()))
    missing = sorted(f'{t}.{n}' for t, n in refs if n not in classes.get(t, ()))
    print(f'{module}: {len(refs)} names, {len(missing)} missing {" ".join(missing)}')
    bad += len(missing)
sys.exit(1 if bad else 0)
